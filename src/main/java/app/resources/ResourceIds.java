/*
 * Supplies fixed sets of integer attribute ids as int arrays, numbered 1 through 142, and for some
 * sets a group of named positions into that array. A caller hands one array to the
 * styled-attribute reader, then uses the matching position constants to take single values from
 * what comes back. A constant therefore only has meaning next to the array whose number it shares.
 * Every constant named styleableNIndexK holds K itself. No logic runs here: each array is built
 * once, when the class is initialised.
 */
package app.resources;

/**
 * Attribute sets used when reading styled attributes, each followed by the
 * positions of single attributes within that set.
 */
public final class ResourceIds {

    /**
     * Twenty-nine ids with no position constants, so any code reading one entry from it must
     * supply the index itself. Its run 2130968875 to 2130968880 appears, in the same order, at
     * positions 5 to 10 of styleable134. All of styleable5 except 2130968792 is also drawn from
     * this set.
     */
    public static final int[] styleable1 = new int[]{2130968644, 2130968651, 2130968652, 2130968875, 2130968876,
            2130968877, 2130968878, 2130968879, 2130968880, 2130968919, 2130968937, 2130968938, 2130968969,
            2130969086, 2130969094, 2130969100, 2130969101, 2130969105, 2130969118, 2130969140, 2130969257,
            2130969394, 2130969479, 2130969486, 2130969487, 2130969594, 2130969598, 2130969719, 2130969733};
    /**
     * A single-entry set, so index 0 is its only valid position. Its id, 16842931, also opens
     * styleable43, styleable68 and styleable101.
     */
    public static final int[] styleable2 = new int[]{16842931};
    /**
     * A single-entry set whose id, 16843071, also occurs in styleable27, styleable38, styleable39,
     * styleable41, styleable132 and styleable135.
     */
    public static final int[] styleable3 = new int[]{16843071};
    /**
     * A zero-length array: indexing it at any position throws ArrayIndexOutOfBoundsException, and
     * a loop over it does nothing. styleable14 is a second, separate empty array, so the two are
     * distinct objects even though neither has entries.
     */
    public static final int[] styleable4 = new int[0];
    /**
     * Six ids, five of them shared with styleable1 but at other positions. For example, 2130969086
     * sits at position 3 here and at position 13 there, so a position taken from one set cannot be
     * reused on another.
     */
    public static final int[] styleable5 = new int[]{2130968644, 2130968651, 2130968792, 2130969086, 2130969598,
            2130969733};
    public static final int[] styleable6 = new int[]{2130968996, 2130969124};
    /**
     * Eight ids. The first, 16842994, is also the second entry of styleable128 and of
     * styleable142.
     */
    public static final int[] styleable7 = new int[]{16842994, 2130968717, 2130968720, 2130969246, 2130969247,
            2130969390, 2130969543, 2130969551};
    /**
     * Holds exactly the same six ids in the same order as styleable123. They are still two
     * distinct array objects, so == between them is false while Arrays.equals returns true.
     */
    public static final int[] styleable8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * styleable9 and styleable10 both contain 16843161, the sole entry of styleable124. It is the
     * last entry in styleable9 and the first in styleable10.
     */
    public static final int[] styleable9 = new int[]{16842960, 16843161};
    public static final int[] styleable10 = new int[]{16843161, 16843849, 16843850, 16843851};

    /**
     * Nine ids, with every position from 0 to 8 named below. For example,
     * styleable11[styleable11Index3] is 2130968969. The same id sits at position 0 of styleable46,
     * position 4 of styleable49 and position 6 of styleable120, so each index constant is tied to
     * this array alone.
     */
    public static final int[] styleable11 = new int[]{16842964, 16843919, 16844096, 2130968969, 2130968997,
            2130969235, 2130969236, 2130969237, 2130969584};
    /**
     * Like every position constant here, this is a static final int set from a literal, so the
     * compiler copies the value into each class that reads it. Changing it, or reordering
     * styleable11, reaches those classes only after they are recompiled. Reading it does not cause
     * ResourceIds to be initialised.
     */
    public static final int styleable11Index0 = 0;
    public static final int styleable11Index1 = 1;
    public static final int styleable11Index2 = 2;
    /**
     * If an id were inserted at the front of styleable11, every entry would move one place right.
     * This constant would then select 16844096 instead of 2130968969, so the array and its
     * constants have to be edited together.
     */
    public static final int styleable11Index3 = 3;
    public static final int styleable11Index4 = 4;
    public static final int styleable11Index5 = 5;
    public static final int styleable11Index6 = 6;
    public static final int styleable11Index7 = 7;
    /**
     * The last constant is 8, one less than the array length of 9, so every named position is in
     * range. A value of 9 would throw ArrayIndexOutOfBoundsException on this array.
     */
    public static final int styleable11Index8 = 8;

    /**
     * Four ids with no position constants: 2130969575 and 2130969576, then 2130969580 and
     * 2130969581. The two ids between them, 2130969578 and 2130969579, form styleable80 on their
     * own.
     */
    public static final int[] styleable12 = new int[]{2130969575, 2130969576, 2130969580, 2130969581};

    /**
     * Three consecutive ids, each named by a constant from 0 to 2. The next three values,
     * 2130969235 to 2130969237, appear at positions 5 to 7 of styleable11 instead.
     */
    public static final int[] styleable13 = new int[]{2130969232, 2130969233, 2130969234};
    public static final int styleable13Index0 = 0;
    public static final int styleable13Index1 = 1;
    public static final int styleable13Index2 = 2;

    /**
     * The second empty set; the same zero-length behaviour as styleable4 applies.
     */
    public static final int[] styleable14 = new int[0];
    /**
     * styleable15 and styleable16 each hold four ids and have no position constants. 16843074 from
     * styleable16 recurs at position 2 of styleable126.
     */
    public static final int[] styleable15 = new int[]{16843033, 2130969564, 2130969716, 2130969717};
    public static final int[] styleable16 = new int[]{16843074, 2130969708, 2130969709, 2130969710};
    /**
     * Seven ids, starting with 16842804. That is the same first value as styleable18, styleable29,
     * styleable86, styleable113, styleable114, styleable133 and styleable135. Apart from that
     * first entry, this set shares no id with styleable18.
     */
    public static final int[] styleable17 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
            16843667};
    /**
     * Twenty-two ids with no constants. Its 2130969065, 2130969074, 2130969640 and 2130969689 are
     * also the last four entries of styleable130, at positions 12 to 15. Its 2130969239 is the
     * final entry of styleable85 and styleable86.
     */
    public static final int[] styleable18 = new int[]{16842804, 2130968638, 2130968639, 2130968640, 2130968641,
            2130968642, 2130968950, 2130968951, 2130968952, 2130968953, 2130968955, 2130968956, 2130968957,
            2130968958, 2130968973, 2130969029, 2130969065, 2130969074, 2130969167, 2130969239, 2130969640,
            2130969689};
    /**
     * A long set with no position constants, whose entries run in ascending order from 16842839 up
     * to 2130969793. That ordering means Arrays.binarySearch on this array finds an id or reports
     * that it is absent.
     */
    public static final int[] styleable19 = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578,
            2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586,
            2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595,
            2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603,
            2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968612, 2130968617, 2130968618,
            2130968619, 2130968620, 2130968636, 2130968690, 2130968709, 2130968710, 2130968711, 2130968712,
            2130968713, 2130968722, 2130968723, 2130968739, 2130968751, 2130968805, 2130968806, 2130968807,
            2130968809, 2130968810, 2130968811, 2130968812, 2130968837, 2130968839, 2130968861, 2130968890,
            2130968934, 2130968935, 2130968936, 2130968940, 2130968945, 2130968962, 2130968963, 2130968966,
            2130968967, 2130968968, 2130969100, 2130969116, 2130969242, 2130969243, 2130969244, 2130969245,
            2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
            2130969256, 2130969457, 2130969458, 2130969459, 2130969478, 2130969480, 2130969491, 2130969494,
            2130969495, 2130969496, 2130969517, 2130969518, 2130969519, 2130969520, 2130969561, 2130969562,
            2130969605, 2130969663, 2130969665, 2130969666, 2130969667, 2130969669, 2130969670, 2130969671,
            2130969672, 2130969678, 2130969679, 2130969736, 2130969737, 2130969739, 2130969740, 2130969775,
            2130969784, 2130969785, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791,
            2130969792, 2130969793};

    /**
     * Twenty-two ids, with every position from 0 to 21 named below. For example,
     * styleable20Index15 selects 2130969102, the first entry after the run 2130968645 to
     * 2130968670, and styleable20Index21 selects the last entry, 2130969774.
     */
    public static final int[] styleable20 = new int[]{2130968645, 2130968656, 2130968657, 2130968658, 2130968659,
            2130968660, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668,
            2130968669, 2130968670, 2130969102, 2130969103, 2130969313, 2130969436, 2130969439, 2130969773,
            2130969774};
    public static final int styleable20Index0 = 0;
    public static final int styleable20Index1 = 1;
    public static final int styleable20Index2 = 2;
    public static final int styleable20Index3 = 3;
    public static final int styleable20Index4 = 4;
    public static final int styleable20Index5 = 5;
    public static final int styleable20Index6 = 6;
    public static final int styleable20Index7 = 7;
    public static final int styleable20Index8 = 8;
    public static final int styleable20Index9 = 9;
    public static final int styleable20Index10 = 10;
    public static final int styleable20Index11 = 11;
    public static final int styleable20Index12 = 12;
    public static final int styleable20Index13 = 13;
    public static final int styleable20Index14 = 14;
    public static final int styleable20Index15 = 15;
    public static final int styleable20Index16 = 16;
    public static final int styleable20Index17 = 17;
    public static final int styleable20Index18 = 18;
    public static final int styleable20Index19 = 19;
    public static final int styleable20Index20 = 20;
    /**
     * The largest constant for this set, 21, matches the final position of a 22-entry array.
     */
    public static final int styleable20Index21 = 21;

    /**
     * Nine ids with no constants. The id 2130969748 also appears in styleable118.
     */
    public static final int[] styleable21 = new int[]{16843065, 2130969091, 2130969119, 2130969342, 2130969536,
            2130969538, 2130969748, 2130969751, 2130969756};
    /**
     * Seventeen ids. 2130969450, 2130969452 and 2130969453 also occur together in styleable24 and
     * styleable60, followed there by 2130969456 rather than 2130969503.
     */
    public static final int[] styleable22 = new int[]{2130968616, 2130968653, 2130968969, 2130969015, 2130969016,
            2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969095, 2130969330, 2130969393,
            2130969450, 2130969452, 2130969453, 2130969503};

    /**
     * Three ids at named positions 0 to 2. Position 0 holds 16843072, which is also the second
     * entry of styleable27 and styleable134.
     */
    public static final int[] styleable23 = new int[]{16843072, 2130968867, 2130969134};
    public static final int styleable23Index0 = 0;
    public static final int styleable23Index1 = 1;
    public static final int styleable23Index2 = 2;

    /**
     * Twenty-four ids, but the constants below stop at 21 and then name 23. Position 22, which
     * holds 2130969531, therefore has no name here and can only be read with the literal 22.
     * Positions 14 to 20 hold exactly the seven ids of styleable60, in the same order.
     */
    public static final int[] styleable24 = new int[]{16843039, 16843040, 16843840, 2130968653, 2130968677,
            2130968678, 2130968679, 2130968680, 2130968681, 2130968683, 2130968684, 2130968685, 2130968686,
            2130969081, 2130969262, 2130969263, 2130969264, 2130969450, 2130969452, 2130969453, 2130969456,
            2130969523, 2130969531, 2130969535};
    public static final int styleable24Index0 = 0;
    public static final int styleable24Index1 = 1;
    public static final int styleable24Index2 = 2;
    public static final int styleable24Index3 = 3;
    public static final int styleable24Index4 = 4;
    public static final int styleable24Index5 = 5;
    public static final int styleable24Index6 = 6;
    public static final int styleable24Index7 = 7;
    public static final int styleable24Index8 = 8;
    public static final int styleable24Index9 = 9;
    public static final int styleable24Index10 = 10;
    public static final int styleable24Index11 = 11;
    public static final int styleable24Index12 = 12;
    public static final int styleable24Index13 = 13;
    public static final int styleable24Index14 = 14;
    public static final int styleable24Index15 = 15;
    public static final int styleable24Index16 = 16;
    public static final int styleable24Index17 = 17;
    public static final int styleable24Index18 = 18;
    public static final int styleable24Index19 = 19;
    public static final int styleable24Index20 = 20;
    public static final int styleable24Index21 = 21;
    /**
     * Selects 2130969535, the last entry. Because 22 is skipped, counting these constants does not
     * give the array length.
     */
    public static final int styleable24Index23 = 23;

    public static final int[] styleable25 = new int[]{2130968621};
    public static final int[] styleable26 = new int[]{2130969490, 2130969534};
    /**
     * Thirteen ids. Its last five, from 2130968881 to 2130968887 without 2130968883 and
     * 2130968886, are all among the seven consecutive ids that open styleable116.
     */
    public static final int[] styleable27 = new int[]{16843071, 16843072, 2130968726, 2130968727, 2130968728,
            2130968730, 2130968731, 2130968732, 2130968881, 2130968882, 2130968884, 2130968885, 2130968887};
    public static final int[] styleable28 = new int[]{16843016, 2130968736, 2130968737, 2130968738};

    /**
     * Forty-two ids, named by constants 0 to 41 except 38. Position 37 holds 2130969523 and the
     * unnamed position 38 holds 2130969531. That pair sits side by side in many sets here, and it
     * makes up the whole of styleable83.
     */
    public static final int[] styleable29 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968743, 2130968744, 2130968748, 2130968749, 2130968752, 2130968753, 2130968754,
            2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968767,
            2130968768, 2130968769, 2130968771, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789,
            2130968790, 2130968791, 2130968985, 2130969092, 2130969106, 2130969110, 2130969505, 2130969523,
            2130969531, 2130969540, 2130969680, 2130969690};
    /**
     * For example, styleable29Index7 selects 2130968743, the eighth entry, and styleable29Index32
     * selects 2130968985.
     */
    public static final int styleable29Index0 = 0;
    public static final int styleable29Index1 = 1;
    public static final int styleable29Index2 = 2;
    public static final int styleable29Index3 = 3;
    public static final int styleable29Index4 = 4;
    public static final int styleable29Index5 = 5;
    public static final int styleable29Index6 = 6;
    public static final int styleable29Index7 = 7;
    public static final int styleable29Index8 = 8;
    public static final int styleable29Index9 = 9;
    public static final int styleable29Index10 = 10;
    public static final int styleable29Index11 = 11;
    public static final int styleable29Index12 = 12;
    public static final int styleable29Index13 = 13;
    public static final int styleable29Index14 = 14;
    public static final int styleable29Index15 = 15;
    public static final int styleable29Index16 = 16;
    public static final int styleable29Index17 = 17;
    public static final int styleable29Index18 = 18;
    public static final int styleable29Index19 = 19;
    public static final int styleable29Index20 = 20;
    public static final int styleable29Index21 = 21;
    public static final int styleable29Index22 = 22;
    public static final int styleable29Index23 = 23;
    public static final int styleable29Index24 = 24;
    public static final int styleable29Index25 = 25;
    public static final int styleable29Index26 = 26;
    public static final int styleable29Index27 = 27;
    public static final int styleable29Index28 = 28;
    public static final int styleable29Index29 = 29;
    public static final int styleable29Index30 = 30;
    public static final int styleable29Index31 = 31;
    public static final int styleable29Index32 = 32;
    public static final int styleable29Index33 = 33;
    public static final int styleable29Index34 = 34;
    public static final int styleable29Index35 = 35;
    public static final int styleable29Index36 = 36;
    public static final int styleable29Index37 = 37;
    /**
     * Jumps from 37 to 39: position 38 of styleable29 has no named constant, so a new constant for
     * it must hold 38 to stay in step with the array.
     */
    public static final int styleable29Index39 = 39;
    public static final int styleable29Index40 = 40;
    public static final int styleable29Index41 = 41;

    /**
     * Seven ids. 2130969521 and 2130969553 also appear at positions 2 and 3 of styleable75, but
     * 2130969552, which sits between them here, is not in styleable75.
     */
    public static final int[] styleable30 = new int[]{2130968742, 2130968763, 2130968764, 2130968765, 2130969521,
            2130969552, 2130969553};
    public static final int[] styleable31 = new int[]{2130969120, 2130969122, 2130969123};

    /**
     * Two ids, both named; styleable32Index1 selects 2130968784.
     */
    public static final int[] styleable32 = new int[]{2130968781, 2130968784};
    public static final int styleable32Index0 = 0;
    public static final int styleable32Index1 = 1;

    /**
     * Three ids named 0 to 2. The id at position 1, 2130969293, is also the only entry of
     * styleable107, where it sits at position 0. So styleable33Index1 and styleable107Index0 pick
     * the same id from different arrays.
     */
    public static final int[] styleable33 = new int[]{2130968782, 2130969293, 2130969522};
    public static final int styleable33Index0 = 0;
    public static final int styleable33Index1 = 1;
    public static final int styleable33Index2 = 2;

    /**
     * Twenty-four ids, with every position from 0 to 23 named. For example, styleable34Index13
     * selects 2130969076 and styleable34Index18 selects 2130969719. That id is also at position 27
     * of styleable1 and position 21 of styleable134.
     */
    public static final int[] styleable34 = new int[]{2130968796, 2130968797, 2130968798, 2130968888, 2130968999,
            2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969006, 2130969014,
            2130969076, 2130969316, 2130969511, 2130969513, 2130969585, 2130969719, 2130969721, 2130969722,
            2130969729, 2130969732, 2130969735};
    public static final int styleable34Index0 = 0;
    public static final int styleable34Index1 = 1;
    public static final int styleable34Index2 = 2;
    public static final int styleable34Index3 = 3;
    public static final int styleable34Index4 = 4;
    public static final int styleable34Index5 = 5;
    public static final int styleable34Index6 = 6;
    public static final int styleable34Index7 = 7;
    public static final int styleable34Index8 = 8;
    public static final int styleable34Index9 = 9;
    public static final int styleable34Index10 = 10;
    public static final int styleable34Index11 = 11;
    public static final int styleable34Index12 = 12;
    public static final int styleable34Index13 = 13;
    public static final int styleable34Index14 = 14;
    public static final int styleable34Index15 = 15;
    public static final int styleable34Index16 = 16;
    public static final int styleable34Index17 = 17;
    public static final int styleable34Index18 = 18;
    public static final int styleable34Index19 = 19;
    public static final int styleable34Index20 = 20;
    public static final int styleable34Index21 = 21;
    public static final int styleable34Index22 = 22;
    public static final int styleable34Index23 = 23;

    /**
     * Two consecutive ids, 2130969176 and 2130969177, both named.
     */
    public static final int[] styleable35 = new int[]{2130969176, 2130969177};
    public static final int styleable35Index0 = 0;
    public static final int styleable35Index1 = 1;

    /**
     * Five ids with no constants. 16843173 also opens styleable58 and sits at position 2 of
     * styleable98.
     */
    public static final int[] styleable36 = new int[]{16843173, 16843551, 16844359, 2130968622, 2130969163};
    /**
     * Three of these four ids, 16843015, 2130968714 and 2130968724, reappear at positions 0, 1 and
     * 5 of styleable79; 2130968725 does not.
     */
    public static final int[] styleable37 = new int[]{16843015, 2130968714, 2130968724, 2130968725};
    /**
     * A long set with no position constants, listed in ascending order. styleable41 adds 16843189,
     * 16843190 and 2130968933 and leaves out 2130969776, the last entry here. Apart from those
     * ids, the two sets list the same values in the same order.
     */
    public static final int[] styleable38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968627, 2130968672, 2130968673, 2130968674, 2130968735, 2130968871, 2130968949,
            2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052,
            2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969059, 2130969060, 2130969061,
            2130969062, 2130969063, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183,
            2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191,
            2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199,
            2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
            2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215,
            2130969216, 2130969217, 2130969218, 2130969219, 2130969221, 2130969222, 2130969223, 2130969224,
            2130969225, 2130969226, 2130969227, 2130969228, 2130969384, 2130969385, 2130969465, 2130969472,
            2130969760, 2130969762, 2130969776};
    /**
     * Another long set without constants. It shares the runs from 2130969045 to 2130969063 and
     * from 2130969178 to 2130969228 with styleable38, but it also holds 16842965 to 16842969 and
     * ends with 2130969231.
     */
    public static final int[] styleable39 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
            16842972, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843840, 2130968672, 2130968673,
            2130968674, 2130968735, 2130968868, 2130968871, 2130969045, 2130969046, 2130969047, 2130969048,
            2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056,
            2130969057, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969170, 2130969178,
            2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
            2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
            2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
            2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
            2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
            2130969219, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
            2130969228, 2130969231};
    public static final int[] styleable40 = new int[]{2130968873, 2130969476};
    public static final int[] styleable41 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
            16843702, 16843770, 16843840, 2130968627, 2130968672, 2130968673, 2130968674, 2130968735, 2130968871,
            2130968933, 2130968949, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050,
            2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969059,
            2130969060, 2130969061, 2130969062, 2130969063, 2130969178, 2130969179, 2130969180, 2130969181,
            2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
            2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
            2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
            2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213,
            2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969221, 2130969222,
            2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969384, 2130969385,
            2130969465, 2130969472, 2130969760, 2130969762};
    public static final int[] styleable42 = new int[]{2130969162, 2130969583};
    /**
     * Seven ids opening with 16842931, the sole entry of styleable2.
     */
    public static final int[] styleable43 = new int[]{16842931, 2130969173, 2130969174, 2130969175, 2130969220,
            2130969229, 2130969230};
    /**
     * Nine ids: 2130968635, then 2130968913 to 2130968921 without 2130968919. That id is instead
     * in styleable1.
     */
    public static final int[] styleable44 = new int[]{2130968635, 2130968913, 2130968914, 2130968915, 2130968916,
            2130968917, 2130968918, 2130968920, 2130968921};
    public static final int[] styleable45 = new int[]{2130968633, 2130968634, 2130968671, 2130968804, 2130968954,
            2130969080, 2130969560, 2130969693};
    /**
     * The single id 2130968969. styleable47 repeats it at position 1, and styleable11 names it
     * with styleable11Index3.
     */
    public static final int[] styleable46 = new int[]{2130968969};
    public static final int[] styleable47 = new int[]{2130968795, 2130968969, 2130969007, 2130969008, 2130969092,
            2130969540, 2130969544};

    /**
     * Two ids, both named. styleable50 is a one-entry array holding 2130968675, the value at
     * styleable48Index0. So styleable48Index0 and styleable50Index0 are both 0 and select the same
     * id from different arrays.
     */
    public static final int[] styleable48 = new int[]{2130968675, 2130968676};
    public static final int styleable48Index0 = 0;
    public static final int styleable48Index1 = 1;

    /**
     * Seventeen ids with no position constants. 2130969523 and 2130969531 sit at positions 13 and
     * 14.
     */
    public static final int[] styleable49 = new int[]{16842766, 2130968653, 2130968654, 2130968687, 2130968969,
            2130968985, 2130969022, 2130969023, 2130969092, 2130969104, 2130969315, 2130969485, 2130969505,
            2130969523, 2130969531, 2130969540, 2130969769};

    public static final int[] styleable50 = new int[]{2130968675};
    public static final int styleable50Index0 = 0;

    public static final int[] styleable51 = new int[]{2130969151, 2130969240};
    /**
     * Seven consecutive ids, from 2130969066 to 2130969072.
     */
    public static final int[] styleable52 = new int[]{2130969066, 2130969067, 2130969068, 2130969069, 2130969070,
            2130969071, 2130969072};
    /**
     * Ten ids. 2130969074 at position 7 is also an entry of styleable18 and styleable130.
     */
    public static final int[] styleable53 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969064,
            2130969073, 2130969074, 2130969075, 2130969767};

    /**
     * Three ids, all named; styleable54Index2 selects 2130969078.
     */
    public static final int[] styleable54 = new int[]{16843017, 16843264, 2130969078};
    public static final int styleable54Index0 = 0;
    public static final int styleable54Index1 = 1;
    public static final int styleable54Index2 = 2;

    /**
     * styleable56 is styleable55 with its middle id, 16842960, removed. So 16842961 is at position
     * 2 in styleable55 but at position 1 in styleable56.
     */
    public static final int[] styleable55 = new int[]{16842755, 16842960, 16842961};
    public static final int[] styleable56 = new int[]{16842755, 16842961};
    public static final int[] styleable57 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] styleable58 = new int[]{16843173, 16844052};
    /**
     * Nine ids. 2130969506, 2130969507 and 2130969508 sit consecutively at positions 5 to 7.
     */
    public static final int[] styleable59 = new int[]{2130968624, 2130968708, 2130968889, 2130968910, 2130969448,
            2130969506, 2130969507, 2130969508, 2130969778};
    /**
     * Seven ids identical, in order, to positions 14 to 20 of styleable24. Nothing in the code
     * ties the two lists together, so an edit to one does not carry over to the other.
     */
    public static final int[] styleable60 = new int[]{2130969262, 2130969263, 2130969264, 2130969450, 2130969452,
            2130969453, 2130969456};
    /**
     * Eighteen ids. Positions 1 to 11 of this array are exactly the eleven ids of styleable136, in
     * the same order.
     */
    public static final int[] styleable61 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968912, 2130969079, 2130969384,
            2130969386, 2130969760, 2130969762};
    /**
     * styleable62 and styleable64 share their first sixteen ids, up to 2130969762 at position 15.
     * After that, styleable62 holds 2130969780 to 2130969783 while styleable64 holds 2130969779 to
     * 2130969782.
     */
    public static final int[] styleable62 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968912, 2130969079, 2130969384, 2130969386, 2130969760,
            2130969762, 2130969780, 2130969781, 2130969782, 2130969783};
    /**
     * Twelve ids with no constants. Like styleable61, styleable62 and styleable64, it contains
     * 2130968912, 2130969079 and 2130969386.
     */
    public static final int[] styleable63 = new int[]{2130968912, 2130968949, 2130969079, 2130969160, 2130969386,
            2130969465, 2130969467, 2130969468, 2130969469, 2130969470, 2130969554, 2130969760};
    public static final int[] styleable64 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968912, 2130969079, 2130969384, 2130969386, 2130969760,
            2130969762, 2130969779, 2130969780, 2130969781, 2130969782};
    public static final int[] styleable65 = new int[]{2130969079, 2130969386, 2130969387, 2130969388, 2130969440,
            2130969442, 2130969443, 2130969764, 2130969765, 2130969766};
    /**
     * A long set without constants. Its run from 2130969178 to 2130969228 lacks 2130969209 and
     * 2130969220, whereas styleable38 and styleable106 both contain 2130969209.
     */
    public static final int[] styleable66 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843701, 16843702, 2130968672, 2130968673, 2130968674, 2130968735, 2130968871, 2130969178,
            2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
            2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194,
            2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
            2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969210, 2130969211,
            2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
            2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
            2130969314, 2130969318, 2130969341, 2130969345};
    /**
     * Nine ids. 16842948, at position 1 here, is the only entry of styleable141.
     */
    public static final int[] styleable67 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968938,
            2130968943, 2130969328, 2130969539};
    public static final int[] styleable68 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] styleable69 = new int[]{2130969117, 2130969121};
    public static final int[] styleable70 = new int[]{16843436, 16843437};
    public static final int[] styleable71 = new int[]{2130968646, 2130968647, 2130968648, 2130968649};
    /**
     * Six consecutive ids, 2130969265 to 2130969270. The three ids just before them, 2130969262 to
     * 2130969264, belong to styleable24 and styleable60.
     */
    public static final int[] styleable72 = new int[]{2130969265, 2130969266, 2130969267, 2130969268, 2130969269,
            2130969270};

    /**
     * Six ids, with every position named. styleable73Index2 to styleable73Index5 select the four
     * consecutive ids 2130969547 to 2130969550.
     */
    public static final int[] styleable73 = new int[]{16843296, 16843916, 2130969547, 2130969548, 2130969549,
            2130969550};
    public static final int styleable73Index0 = 0;
    public static final int styleable73Index1 = 1;
    public static final int styleable73Index2 = 2;
    public static final int styleable73Index3 = 3;
    public static final int styleable73Index4 = 4;
    public static final int styleable73Index5 = 5;

    /**
     * Twenty-two ids. Positions 17 and 18 hold 2130969523 and 2130969531 and have no named
     * constant, so the constants go from 16 straight to 19.
     */
    public static final int[] styleable74 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968653, 2130968654, 2130968898, 2130968969, 2130969105, 2130969107, 2130969108, 2130969109,
            2130969111, 2130969112, 2130969505, 2130969523, 2130969531, 2130969586, 2130969587, 2130969734};
    /**
     * styleable74Index1 to styleable74Index4 select 16843191 to 16843194. These are the same four
     * ids that occupy positions 0 to 3 of styleable77, where styleable77Index0 to
     * styleable77Index3 name them.
     */
    public static final int styleable74Index0 = 0;
    public static final int styleable74Index1 = 1;
    public static final int styleable74Index2 = 2;
    public static final int styleable74Index3 = 3;
    public static final int styleable74Index4 = 4;
    public static final int styleable74Index5 = 5;
    public static final int styleable74Index6 = 6;
    public static final int styleable74Index7 = 7;
    public static final int styleable74Index8 = 8;
    public static final int styleable74Index9 = 9;
    public static final int styleable74Index10 = 10;
    public static final int styleable74Index11 = 11;
    public static final int styleable74Index12 = 12;
    public static final int styleable74Index13 = 13;
    public static final int styleable74Index14 = 14;
    public static final int styleable74Index15 = 15;
    public static final int styleable74Index16 = 16;
    /**
     * Selects 2130969586. Together with 2130969587 at position 20, it forms a pair that is also
     * adjacent in styleable78, styleable113 and styleable116.
     */
    public static final int styleable74Index19 = 19;
    public static final int styleable74Index20 = 20;
    public static final int styleable74Index21 = 21;

    /**
     * Four ids, all named. styleable75Index0 selects 16842766, which also opens styleable49,
     * styleable89, styleable118 and styleable132 and is second in styleable90.
     */
    public static final int[] styleable75 = new int[]{16842766, 2130968741, 2130969521, 2130969553};
    public static final int styleable75Index0 = 0;
    public static final int styleable75Index1 = 1;
    public static final int styleable75Index2 = 2;
    public static final int styleable75Index3 = 3;

    /**
     * Ten ids. The constants below name positions 1 to 4 and 6 to 9, leaving position 0 (16843277)
     * and position 5 (2130969399) without a name.
     */
    public static final int[] styleable76 = new int[]{16843277, 2130968922, 2130968923, 2130968924, 2130968925,
            2130969399, 2130969493, 2130969794, 2130969795, 2130969796};
    public static final int styleable76Index1 = 1;
    public static final int styleable76Index2 = 2;
    public static final int styleable76Index3 = 3;
    public static final int styleable76Index4 = 4;
    public static final int styleable76Index6 = 6;
    public static final int styleable76Index7 = 7;
    public static final int styleable76Index8 = 8;
    public static final int styleable76Index9 = 9;

    /**
     * Ten ids, all named from 0 to 9. The last entry, 2130969157, is also at position 11 of
     * styleable99 and position 25 of styleable101.
     */
    public static final int[] styleable77 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969132, 2130969144,
            2130969145, 2130969152, 2130969153, 2130969157};
    public static final int styleable77Index0 = 0;
    public static final int styleable77Index1 = 1;
    public static final int styleable77Index2 = 2;
    public static final int styleable77Index3 = 3;
    public static final int styleable77Index4 = 4;
    public static final int styleable77Index5 = 5;
    public static final int styleable77Index6 = 6;
    public static final int styleable77Index7 = 7;
    public static final int styleable77Index8 = 8;
    public static final int styleable77Index9 = 9;

    /**
     * Thirteen ids with no constants. 2130968743 and 2130968748 also appear in styleable29, at
     * positions 7 and 9.
     */
    public static final int[] styleable78 = new int[]{16843237, 2130968729, 2130968743, 2130968745, 2130968746,
            2130968747, 2130968748, 2130969505, 2130969523, 2130969531, 2130969577, 2130969586, 2130969587};

    /**
     * Eleven ids; the constants skip position 5, which holds 2130968724. That id and the last one,
     * 2130969771, make up styleable82, whose two positions are both named.
     */
    public static final int[] styleable79 = new int[]{16843015, 2130968714, 2130968716, 2130968718, 2130968719,
            2130968724, 2130968734, 2130968750, 2130968986, 2130968993, 2130969771};
    public static final int styleable79Index0 = 0;
    public static final int styleable79Index1 = 1;
    public static final int styleable79Index2 = 2;
    public static final int styleable79Index3 = 3;
    public static final int styleable79Index4 = 4;
    /**
     * Follows styleable79Index4 directly: 5 has no constant, and 6 selects 2130968734.
     */
    public static final int styleable79Index6 = 6;
    public static final int styleable79Index7 = 7;
    public static final int styleable79Index8 = 8;
    public static final int styleable79Index9 = 9;
    public static final int styleable79Index10 = 10;

    public static final int[] styleable80 = new int[]{2130969578, 2130969579};
    /**
     * Five ids. 2130968941 and 2130968942 also sit at positions 5 and 6 of styleable101.
     */
    public static final int[] styleable81 = new int[]{2130968939, 2130968941, 2130968942, 2130968944, 2130969168};

    /**
     * styleable82Index1 selects 2130969771, which is also the only entry of styleable127.
     */
    public static final int[] styleable82 = new int[]{2130968724, 2130969771};
    public static final int styleable82Index0 = 0;
    public static final int styleable82Index1 = 1;

    /**
     * The pair 2130969523, 2130969531 on its own. The same two ids sit side by side in
     * styleable24, styleable29, styleable49, styleable74, styleable78, styleable101, styleable116,
     * styleable117, styleable120 and styleable132, at differing positions. So styleable83Index0
     * and styleable83Index1 hold only against styleable83.
     */
    public static final int[] styleable83 = new int[]{2130969523, 2130969531};
    public static final int styleable83Index0 = 0;
    public static final int styleable83Index1 = 1;

    /**
     * Six ids in two runs of three: 2130969696 to 2130969698 and 2130969752 to 2130969754.
     */
    public static final int[] styleable84 = new int[]{2130969696, 2130969697, 2130969698, 2130969752, 2130969753,
            2130969754};

    /**
     * styleable85 and styleable86 differ only at position 0, 16843958 against 16842804, and both
     * have constants 0 to 2. Reading position 1 or 2 gets 16844159 or 2130969239 from either
     * array.
     */
    public static final int[] styleable85 = new int[]{16843958, 16844159, 2130969239};
    public static final int styleable85Index0 = 0;
    public static final int styleable85Index1 = 1;
    public static final int styleable85Index2 = 2;

    public static final int[] styleable86 = new int[]{16842804, 16844159, 2130969239};
    public static final int styleable86Index0 = 0;
    public static final int styleable86Index1 = 1;
    public static final int styleable86Index2 = 2;

    public static final int[] styleable87 = new int[]{2130968783, 2130969161};

    /**
     * Five ids, all named. styleable88Index2 selects 2130969393, an id also held by styleable22
     * and styleable113.
     */
    public static final int[] styleable88 = new int[]{2130969258, 2130969260, 2130969393, 2130969595, 2130969720};
    public static final int styleable88Index0 = 0;
    public static final int styleable88Index1 = 1;
    public static final int styleable88Index2 = 2;
    public static final int styleable88Index3 = 3;
    public static final int styleable88Index4 = 4;

    /**
     * Six ids; all but 16843232 also appear in styleable90.
     */
    public static final int[] styleable89 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] styleable90 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
            16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609,
            2130968611, 2130968623, 2130968874, 2130969111, 2130969112, 2130969438, 2130969537, 2130969742};
    public static final int[] styleable91 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969484, 2130969588};
    /**
     * Six consecutive ids, 2130969346 to 2130969351. The id just before them, 2130969345, ends
     * styleable66.
     */
    public static final int[] styleable92 = new int[]{2130969346, 2130969347, 2130969348, 2130969349, 2130969350,
            2130969351};
    /**
     * Six ids. 2130968627, 2130968949 and 2130969760 are shared with styleable38 and styleable41.
     */
    public static final int[] styleable93 = new int[]{2130968627, 2130968949, 2130969383, 2130969385, 2130969465,
            2130969760};
    public static final int[] styleable94 = new int[]{2130969441, 2130969444};
    public static final int[] styleable95 = new int[]{2130968631, 2130968911, 2130969170, 2130969352, 2130969384,
            2130969541};
    public static final int[] styleable96 = new int[]{2130968926, 2130969171};
    public static final int[] styleable97 = new int[]{2130969637, 2130969638, 2130969639};

    /**
     * Five ids, with every position named. styleable98Index2 selects 16843173 and
     * styleable98Index4 selects 2130969523, which appears here without 2130969531.
     */
    public static final int[] styleable98 = new int[]{16843093, 16843097, 16843173, 2130969261, 2130969523};
    public static final int styleable98Index0 = 0;
    public static final int styleable98Index1 = 1;
    public static final int styleable98Index2 = 2;
    public static final int styleable98Index3 = 3;
    public static final int styleable98Index4 = 4;

    /**
     * Fourteen ids named 0 to 13. For example, styleable99Index1 selects 2130968969 and
     * styleable99Index13 selects 2130969329, an id also held by styleable101 and styleable134.
     */
    public static final int[] styleable99 = new int[]{2130968653, 2130968969, 2130969130, 2130969131, 2130969136,
            2130969137, 2130969141, 2130969142, 2130969143, 2130969155, 2130969156, 2130969157, 2130969166,
            2130969329};
    public static final int styleable99Index0 = 0;
    public static final int styleable99Index1 = 1;
    public static final int styleable99Index2 = 2;
    public static final int styleable99Index3 = 3;
    public static final int styleable99Index4 = 4;
    public static final int styleable99Index5 = 5;
    public static final int styleable99Index6 = 6;
    public static final int styleable99Index7 = 7;
    public static final int styleable99Index8 = 8;
    public static final int styleable99Index9 = 9;
    public static final int styleable99Index10 = 10;
    public static final int styleable99Index11 = 11;
    public static final int styleable99Index12 = 12;
    public static final int styleable99Index13 = 13;

    /**
     * Five ids with no constants. 2130969450 and 2130969456 also appear in styleable24 and
     * styleable60.
     */
    public static final int[] styleable100 = new int[]{2130969085, 2130969139, 2130969331, 2130969450, 2130969456};

    /**
     * Thirty-five ids; the constants name positions 0 to 27 and 30 to 34. Positions 28 and 29 hold
     * 2130969523 and 2130969531 and can be reached only by a literal index.
     */
    public static final int[] styleable101 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968692,
            2130968941, 2130968942, 2130968960, 2130968969, 2130969085, 2130969131, 2130969133, 2130969135,
            2130969136, 2130969137, 2130969138, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
            2130969148, 2130969149, 2130969150, 2130969154, 2130969157, 2130969158, 2130969329, 2130969523,
            2130969531, 2130969589, 2130969590, 2130969591, 2130969592, 2130969743};
    public static final int styleable101Index0 = 0;
    public static final int styleable101Index1 = 1;
    public static final int styleable101Index2 = 2;
    public static final int styleable101Index3 = 3;
    public static final int styleable101Index4 = 4;
    public static final int styleable101Index5 = 5;
    public static final int styleable101Index6 = 6;
    public static final int styleable101Index7 = 7;
    public static final int styleable101Index8 = 8;
    public static final int styleable101Index9 = 9;
    public static final int styleable101Index10 = 10;
    public static final int styleable101Index11 = 11;
    public static final int styleable101Index12 = 12;
    public static final int styleable101Index13 = 13;
    public static final int styleable101Index14 = 14;
    public static final int styleable101Index15 = 15;
    public static final int styleable101Index16 = 16;
    public static final int styleable101Index17 = 17;
    public static final int styleable101Index18 = 18;
    public static final int styleable101Index19 = 19;
    public static final int styleable101Index20 = 20;
    public static final int styleable101Index21 = 21;
    public static final int styleable101Index22 = 22;
    public static final int styleable101Index23 = 23;
    public static final int styleable101Index24 = 24;
    public static final int styleable101Index25 = 25;
    public static final int styleable101Index26 = 26;
    public static final int styleable101Index27 = 27;
    /**
     * Resumes after the two unnamed positions: 30 selects 2130969589, the first of four
     * consecutive ids ending at 2130969592.
     */
    public static final int styleable101Index30 = 30;
    public static final int styleable101Index31 = 31;
    public static final int styleable101Index32 = 32;
    public static final int styleable101Index33 = 33;
    public static final int styleable101Index34 = 34;

    public static final int[] styleable102 = new int[]{2130968780, 2130969636};
    public static final int[] styleable103 = new int[]{2130968946, 2130968947, 2130968948, 2130969238, 2130969310,
            2130969317, 2130969389, 2130969397, 2130969445, 2130969744, 2130969745, 2130969746};
    public static final int[] styleable104 = new int[]{16843126, 16843465, 2130969447};
    /**
     * The single id 2130969574. The two ids after it, 2130969575 and 2130969576, open styleable12.
     */
    public static final int[] styleable105 = new int[]{2130969574};
    /**
     * Five ids, including 2130969209 and 2130969776, which styleable38 also holds.
     */
    public static final int[] styleable106 = new int[]{16842972, 16843551, 2130969209, 2130969384, 2130969776};

    public static final int[] styleable107 = new int[]{2130969293};
    public static final int styleable107Index0 = 0;

    public static final int[] styleable108 = new int[]{2130969343, 2130969772};
    public static final int[] styleable109 = new int[]{2130969449, 2130969455};
    /**
     * Twelve ids. 2130969024 to 2130969028 form a consecutive run at positions 3 to 7.
     */
    public static final int[] styleable110 = new int[]{16842948, 16842987, 16842993, 2130969024, 2130969025,
            2130969026, 2130969027, 2130969028, 2130969172, 2130969504, 2130969559, 2130969565};

    /**
     * styleable111 and styleable112 are one-entry sets, each with a position constant of 0, the
     * only valid index into them.
     */
    public static final int[] styleable111 = new int[]{2130969125};
    public static final int styleable111Index0 = 0;

    public static final int[] styleable112 = new int[]{2130968682};
    public static final int styleable112Index0 = 0;

    /**
     * Twelve ids opening with 16842804; 2130968969 sits at position 5 here.
     */
    public static final int[] styleable113 = new int[]{16842804, 16843087, 16843088, 2130968927, 2130968929,
            2130968969, 2130969077, 2130969093, 2130969393, 2130969586, 2130969587, 2130969718};
    /**
     * A set with no position constants. 2130969085 appears here and also in styleable100 and
     * styleable101.
     */
    public static final int[] styleable114 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296,
            16843364, 2130968625, 2130968626, 2130968637, 2130968785, 2130968866, 2130968928, 2130969082,
            2130969085, 2130969093, 2130969113, 2130969169, 2130969488, 2130969489, 2130969514, 2130969515,
            2130969516, 2130969593, 2130969602, 2130969770, 2130969777};

    /**
     * Ten ids, with every position named. styleable115Index4 selects 2130968897 and
     * styleable115Index5 selects 2130968899. The id between them, 2130968898, is instead at
     * position 8 of styleable74.
     */
    public static final int[] styleable115 = new int[]{2130968893, 2130968894, 2130968895, 2130968896, 2130968897,
            2130968899, 2130968900, 2130968901, 2130968902, 2130968903};
    public static final int styleable115Index0 = 0;
    public static final int styleable115Index1 = 1;
    public static final int styleable115Index2 = 2;
    public static final int styleable115Index3 = 3;
    public static final int styleable115Index4 = 4;
    public static final int styleable115Index5 = 5;
    public static final int styleable115Index6 = 6;
    public static final int styleable115Index7 = 7;
    public static final int styleable115Index8 = 8;
    public static final int styleable115Index9 = 9;

    /**
     * Eleven ids with no constants. Positions 0 to 6 hold the consecutive ids 2130968881 to
     * 2130968887.
     */
    public static final int[] styleable116 = new int[]{2130968881, 2130968882, 2130968883, 2130968884, 2130968885,
            2130968886, 2130968887, 2130969523, 2130969531, 2130969586, 2130969587};

    /**
     * Eight ids, but the constants name only positions 2 to 6. So 16843039 and 16843040 at
     * positions 0 and 1, and 2130969531 at position 7, have no name. The first five entries equal
     * the first five of styleable24.
     */
    public static final int[] styleable117 = new int[]{16843039, 16843040, 16843840, 2130968653, 2130968677,
            2130968892, 2130969523, 2130969531};
    /**
     * Selects 16843840, the same id that styleable24Index2 selects, since both arrays open with
     * the same three ids.
     */
    public static final int styleable117Index2 = 2;
    public static final int styleable117Index3 = 3;
    public static final int styleable117Index4 = 4;
    public static final int styleable117Index5 = 5;
    public static final int styleable117Index6 = 6;

    /**
     * Twenty-five ids with no position constants.
     */
    public static final int[] styleable118 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969083,
            2130969084, 2130969164, 2130969165, 2130969344, 2130969694, 2130969695, 2130969699, 2130969700,
            2130969701, 2130969705, 2130969706, 2130969707, 2130969711, 2130969712, 2130969713, 2130969748,
            2130969749, 2130969750, 2130969755};
    /**
     * Three consecutive ids, 2130969556 to 2130969558.
     */
    public static final int[] styleable119 = new int[]{2130969556, 2130969557, 2130969558};

    /**
     * Ten ids, with every position named. styleable120Index6 selects 2130968969, and
     * styleable120Index8 and styleable120Index9 select the 2130969523, 2130969531 pair that
     * styleable83 holds alone.
     */
    public static final int[] styleable120 = new int[]{16843039, 2130968610, 2130968628, 2130968650, 2130968653,
            2130968654, 2130968969, 2130969311, 2130969523, 2130969531};
    public static final int styleable120Index0 = 0;
    public static final int styleable120Index1 = 1;
    public static final int styleable120Index2 = 2;
    public static final int styleable120Index3 = 3;
    public static final int styleable120Index4 = 4;
    public static final int styleable120Index5 = 5;
    public static final int styleable120Index6 = 6;
    public static final int styleable120Index7 = 7;
    public static final int styleable120Index8 = 8;
    public static final int styleable120Index9 = 9;

    /**
     * Five ids ending in 2130969479, which is also in styleable1 and styleable134.
     */
    public static final int[] styleable121 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969479};
    public static final int[] styleable122 = new int[]{16842960, 2130968872};
    /**
     * The same six ids in the same order as styleable8. The two are separate arrays, so an edit to
     * one list does not carry over to the other.
     */
    public static final int[] styleable123 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] styleable124 = new int[]{16843161};
    public static final int[] styleable125 = new int[]{2130968930};
    /**
     * Fourteen ids with no constants, opening with 16843044, 16843045 and 16843074.
     */
    public static final int[] styleable126 = new int[]{16843044, 16843045, 16843074, 2130969542, 2130969563,
            2130969603, 2130969604, 2130969606, 2130969702, 2130969703, 2130969704, 2130969747, 2130969757,
            2130969758};
    public static final int[] styleable127 = new int[]{2130969771};
    /**
     * Three ids: 16842754, 16842994 and 16843087. 16842754 also opens styleable90.
     */
    public static final int[] styleable128 = new int[]{16842754, 16842994, 16843087};

    /**
     * Twenty-seven ids in ascending order, with every position from 0 to 26 named. The first
     * twenty-two are consecutive from 2130969607 to 2130969628, so styleable129IndexK selects
     * 2130969607 plus K for K up to 21. After that, 2130969629 and 2130969632 are skipped, so
     * styleable129Index22 selects 2130969630.
     */
    public static final int[] styleable129 = new int[]{2130969607, 2130969608, 2130969609, 2130969610, 2130969611,
            2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619,
            2130969620, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969626, 2130969627,
            2130969628, 2130969630, 2130969631, 2130969633, 2130969634, 2130969635};
    public static final int styleable129Index0 = 0;
    public static final int styleable129Index1 = 1;
    public static final int styleable129Index2 = 2;
    public static final int styleable129Index3 = 3;
    public static final int styleable129Index4 = 4;
    public static final int styleable129Index5 = 5;
    public static final int styleable129Index6 = 6;
    public static final int styleable129Index7 = 7;
    public static final int styleable129Index8 = 8;
    public static final int styleable129Index9 = 9;
    public static final int styleable129Index10 = 10;
    public static final int styleable129Index11 = 11;
    public static final int styleable129Index12 = 12;
    public static final int styleable129Index13 = 13;
    public static final int styleable129Index14 = 14;
    public static final int styleable129Index15 = 15;
    public static final int styleable129Index16 = 16;
    public static final int styleable129Index17 = 17;
    public static final int styleable129Index18 = 18;
    public static final int styleable129Index19 = 19;
    public static final int styleable129Index20 = 20;
    public static final int styleable129Index21 = 21;
    public static final int styleable129Index22 = 22;
    public static final int styleable129Index23 = 23;
    public static final int styleable129Index24 = 24;
    public static final int styleable129Index25 = 25;
    public static final int styleable129Index26 = 26;

    /**
     * Sixteen ids; the constants name 0 to 10, 12 and 14. That leaves 16844165 at position 11,
     * 2130969074 at 13 and 2130969689 at 15 without a name.
     */
    public static final int[] styleable130 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969065, 2130969074, 2130969640,
            2130969689};
    public static final int styleable130Index0 = 0;
    public static final int styleable130Index1 = 1;
    public static final int styleable130Index2 = 2;
    public static final int styleable130Index3 = 3;
    public static final int styleable130Index4 = 4;
    public static final int styleable130Index5 = 5;
    public static final int styleable130Index6 = 6;
    public static final int styleable130Index7 = 7;
    public static final int styleable130Index8 = 8;
    public static final int styleable130Index9 = 9;
    public static final int styleable130Index10 = 10;
    public static final int styleable130Index12 = 12;
    /**
     * Selects 2130969640. The position after it, 15, holds the last id and has no constant.
     */
    public static final int styleable130Index14 = 14;

    /**
     * One id, 2130969684, at the named position 0.
     */
    public static final int[] styleable131 = new int[]{2130969684};
    public static final int styleable131Index0 = 0;

    /**
     * Seventy-two ids, named 0 to 59 and 62 to 71; positions 60 and 61 hold the 2130969523,
     * 2130969531 pair and have no name. For example, styleable132Index7 selects 2130968697, the
     * start of eleven consecutive ids, so styleable132Index17 selects 2130968707.
     */
    public static final int[] styleable132 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095,
            16843098, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703,
            2130968704, 2130968705, 2130968706, 2130968707, 2130968904, 2130968905, 2130968906, 2130968907,
            2130968908, 2130968909, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980,
            2130968981, 2130968982, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992,
            2130968994, 2130968995, 2130968998, 2130969087, 2130969088, 2130969089, 2130969090, 2130969096,
            2130969097, 2130969098, 2130969099, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464,
            2130969473, 2130969474, 2130969475, 2130969481, 2130969482, 2130969483, 2130969523, 2130969531,
            2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969599,
            2130969600, 2130969601};
    public static final int styleable132Index0 = 0;
    public static final int styleable132Index1 = 1;
    public static final int styleable132Index2 = 2;
    public static final int styleable132Index3 = 3;
    public static final int styleable132Index4 = 4;
    public static final int styleable132Index5 = 5;
    public static final int styleable132Index6 = 6;
    public static final int styleable132Index7 = 7;
    public static final int styleable132Index8 = 8;
    public static final int styleable132Index9 = 9;
    public static final int styleable132Index10 = 10;
    public static final int styleable132Index11 = 11;
    public static final int styleable132Index12 = 12;
    public static final int styleable132Index13 = 13;
    public static final int styleable132Index14 = 14;
    public static final int styleable132Index15 = 15;
    public static final int styleable132Index16 = 16;
    public static final int styleable132Index17 = 17;
    public static final int styleable132Index18 = 18;
    public static final int styleable132Index19 = 19;
    public static final int styleable132Index20 = 20;
    public static final int styleable132Index21 = 21;
    public static final int styleable132Index22 = 22;
    public static final int styleable132Index23 = 23;
    public static final int styleable132Index24 = 24;
    public static final int styleable132Index25 = 25;
    public static final int styleable132Index26 = 26;
    public static final int styleable132Index27 = 27;
    public static final int styleable132Index28 = 28;
    public static final int styleable132Index29 = 29;
    public static final int styleable132Index30 = 30;
    public static final int styleable132Index31 = 31;
    public static final int styleable132Index32 = 32;
    public static final int styleable132Index33 = 33;
    public static final int styleable132Index34 = 34;
    public static final int styleable132Index35 = 35;
    public static final int styleable132Index36 = 36;
    public static final int styleable132Index37 = 37;
    public static final int styleable132Index38 = 38;
    public static final int styleable132Index39 = 39;
    public static final int styleable132Index40 = 40;
    public static final int styleable132Index41 = 41;
    public static final int styleable132Index42 = 42;
    public static final int styleable132Index43 = 43;
    public static final int styleable132Index44 = 44;
    public static final int styleable132Index45 = 45;
    public static final int styleable132Index46 = 46;
    public static final int styleable132Index47 = 47;
    public static final int styleable132Index48 = 48;
    public static final int styleable132Index49 = 49;
    public static final int styleable132Index50 = 50;
    public static final int styleable132Index51 = 51;
    public static final int styleable132Index52 = 52;
    public static final int styleable132Index53 = 53;
    public static final int styleable132Index54 = 54;
    public static final int styleable132Index55 = 55;
    public static final int styleable132Index56 = 56;
    public static final int styleable132Index57 = 57;
    public static final int styleable132Index58 = 58;
    public static final int styleable132Index59 = 59;
    /**
     * Resumes after the two unnamed positions: 62 selects 2130969567, the first of seven
     * consecutive ids that ends at 2130969573 under styleable132Index68.
     */
    public static final int styleable132Index62 = 62;
    public static final int styleable132Index63 = 63;
    public static final int styleable132Index64 = 64;
    public static final int styleable132Index65 = 65;
    public static final int styleable132Index66 = 66;
    public static final int styleable132Index67 = 67;
    public static final int styleable132Index68 = 68;
    public static final int styleable132Index69 = 69;
    public static final int styleable132Index70 = 70;
    public static final int styleable132Index71 = 71;

    /**
     * Three ids, all named: 16842804 at position 0, then 2130968983 and 2130968984.
     */
    public static final int[] styleable133 = new int[]{16842804, 2130968983, 2130968984};
    public static final int styleable133Index0 = 0;
    public static final int styleable133Index1 = 1;
    public static final int styleable133Index2 = 2;

    /**
     * Thirty ids with no constants. Positions 5 to 10 hold 2130968875 to 2130968880, the same run
     * found in styleable1.
     */
    public static final int[] styleable134 = new int[]{16842927, 16843072, 2130968715, 2130968793, 2130968794,
            2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130969257, 2130969259,
            2130969312, 2130969329, 2130969391, 2130969392, 2130969479, 2130969594, 2130969596, 2130969597,
            2130969719, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969730,
            2130969731};
    /**
     * Eight ids, ending with 2130968653, an id that styleable22, styleable24 and styleable49 also
     * contain.
     */
    public static final int[] styleable135 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072,
            16843087, 2130968653};
    public static final int[] styleable136 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840};
    /**
     * Eleven ids with no constants, opening with 16842960.
     */
    public static final int[] styleable137 = new int[]{16842960, 2130968643, 2130968869, 2130968870, 2130968964,
            2130969171, 2130969381, 2130969465, 2130969566, 2130969759, 2130969761};
    /**
     * Five ids. 2130968872 at position 0 is also the second entry of styleable122.
     */
    public static final int[] styleable138 = new int[]{2130968872, 2130969499, 2130969500, 2130969501, 2130969502};
    public static final int[] styleable139 = new int[]{16842752, 16842970, 2130969451, 2130969454, 2130969692};
    /**
     * Three ids. 16842964 at position 0 also opens styleable11 and styleable74.
     */
    public static final int[] styleable140 = new int[]{16842964, 2130968653, 2130968654};
    /**
     * Holds only 16842948, the id that opens styleable38, styleable39, styleable41, styleable66
     * and styleable110.
     */
    public static final int[] styleable141 = new int[]{16842948};
    /**
     * Three ids: 16842960, then 16842994 and 16842995. 16842960 also opens styleable9 and
     * styleable122.
     */
    public static final int[] styleable142 = new int[]{16842960, 16842994, 16842995};
}
