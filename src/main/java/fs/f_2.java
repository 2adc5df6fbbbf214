package fs;

class f_2 extends e_2{
}
