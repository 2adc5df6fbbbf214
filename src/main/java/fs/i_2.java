package fs;

class i_2 extends h_2{
}
