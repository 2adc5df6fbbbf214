package menu;

/**
 * Holds 241 static String fields and no methods. Each value is an 11-character string made of
 * letters, digits, '-' and '_'. A value's meaning comes only from where it is read, not from this
 * class.
 */
public class StringConstants {

	/**
	 * Fields are grouped by a letter suffix: a bare name, then variants numbered 0 to 7, nine per
	 * group. The uppercase groups A to Z come first.
	 */
	public static String constantA = "kR7dpUDUtXc";
	public static String constantA0 = "p4_2zLcvmLY";
	public static String constantA1 = "wuLLSJ11SNY";
	public static String constantA2 = "bEepjANFN-Y";
	public static String constantA3 = "tOtmCvsrIz0";
	public static String constantA4 = "_cUcmWol0R0";
	public static String constantA5 = "gyK9iSpWfM8";
	public static String constantA6 = "X4llxIUyG6s";
	public static String constantA7 = "ToClziY4gXo";
	
	public static String constantB = "RpBphrBnkzM";
	public static String constantB0 = "ua4CCDebjy0";
	public static String constantB1 = "imkco9_ui6o";
	public static String constantB2 = "wQ3E0rmfBlg";
	public static String constantB3 = "impliLB0FAA";
	public static String constantB4 = "udljh8XoL7A";
	public static String constantB5 = "tFg4-aOqNV8";
	public static String constantB6 = "Fk57kheTfgQ";
	public static String constantB7 = "izI79g_BJbM";
	
	public static String constantC = "YQVcMTwQ0Jw";
	public static String constantC0 = "RGWa4Ae7KJc";
	public static String constantC1 = "Qb6Ysp9v7Wg";
	public static String constantC2 = "TJdRiQf5Ql4";
	public static String constantC3 = "TYMVXYkEpQc";
	public static String constantC4 = "AawwuN61H8w";
	public static String constantC5 = "PCSJF2_4PtQ";
	public static String constantC6 = "0ClPx1LCoBg";
	public static String constantC7 = "KEaq9N8lYr8";
	
	public static String constantD = "uFcrpTqOOzQ";
	public static String constantD0 = "4uAg63GuC1I";
	public static String constantD1 = "feMf5Sx7Ljo";
	public static String constantD2 = "TiiZjjRMwZY";
	public static String constantD3 = "S2aMLejZrXk";
	public static String constantD4 = "Yq38Fm5PbmM";
	public static String constantD5 = "nvvgNI-0bX0";
	public static String constantD6 = "q9oUsnOHtME";
	public static String constantD7 = "bUDYt_J4498";
	
	public static String constantE = "DXePV3AtvkU";
	public static String constantE0 = "gRpViqO-H6M";
	public static String constantE1 = "6jDmgQ3JGwE";
	public static String constantE2 = "oExrgxOwdTo";
	public static String constantE3 = "iVFAyPqz4Kg";
	public static String constantE4 = "Ayz1a3fKnjY";
	public static String constantE5 = "IbN6rDQ1Lc8";
	public static String constantE6 = "fb1c0VB7pAc";
	public static String constantE7 = "wlDu9uuScaU";
	
	public static String constantF = "PCZJbQdYpsI";
	public static String constantF0 = "e84sxfF4Uv0";
	public static String constantF1 = "O9AK6EPr034";
	public static String constantF2 = "z66VL-rkBYw";
	public static String constantF3 = "2Wyi58GtHZE";
	public static String constantF4 = "CnIzJGA5bNQ";
	public static String constantF5 = "W70VXncwdqk";
	public static String constantF6 = "1vX7DHlMyOo";
	public static String constantF7 = "_pKAqSFjRqw";
	
	/**
	 * Holds the same text as constantk2. The two fields are separate variables, so reassigning one
	 * leaves the other unchanged.
	 */
	public static String constantG = "R4repvKqAmw";
	public static String constantG0 = "zVGzY3E61rs";
	public static String constantG1 = "Qhm1gwpuJT8";
	public static String constantG2 = "4iGUDhussBU";
	public static String constantG3 = "euwp2hG8Jzc";
	public static String constantG4 = "Rpib55nDR8k";
	public static String constantG5 = "8nnTffY5yJ4";
	public static String constantG6 = "1KuN8DEI60E";
	public static String constantG7 = "LzzUqBlR7tw";
	
	public static String constantH = "3HQdnyGzHEU";
	public static String constantH0 = "ZcEpO65_OdU";
	public static String constantH1 = "jNmo8GlcSVI";
	public static String constantH2 = "XoLFY0IB-rw";
	public static String constantH3 = "-EVJ3XbICd4";
	public static String constantH4 = "0Y6BVKejS94";
	public static String constantH5 = "k5wlAAXa3qo";
	public static String constantH6 = "bbwHnc35guY";
	public static String constantH7 = "09T3wsLp_1s";
	
	public static String constantI = "BOc-AiqYbpA";
	public static String constantI0 = "C3TrNDt-qIY";
	public static String constantI1 = "57qjmNOJnOk";
	public static String constantI2 = "GMqYpT01Eyw";
	public static String constantI3 = "H68xR3xDexY";
	public static String constantI4 = "qhByweCCXRY";
	public static String constantI5 = "erjndO7ftHo";
	public static String constantI6 = "wh105gSfmVI";
	public static String constantI7 = "wUlv0rfsT78";
	
	public static String constantJ = "eeswH9_hBGk";
	public static String constantJ0 = "rOk4p4_Rjdc";
	public static String constantJ1 = "PHLJ1BD58q0";
	public static String constantJ2 = "FkdYt_lhYuI";
	public static String constantJ3 = "njAOzDDXzIc";
	public static String constantJ4 = "ch268V3bZPI";
	public static String constantJ5 = "dRaHulmPaIw";
	public static String constantJ6 = "66fminpAxmw";
	public static String constantJ7 = "cIzemHlgp4c";
	
	public static String constantK = "rOmAC7jScvU";
	public static String constantK0 = "io7QFa_4zgk";
	public static String constantK1 = "U01a8u2M8yw";
	public static String constantK2 = "_pJVw7wad0o";
	public static String constantK3 = "BRaMUffps4I";
	public static String constantK4 = "T0jRsGSovns";
	public static String constantK5 = "_5WvTP5WjAU";
	public static String constantK6 = "WNcOTAtM6n4";
	public static String constantK7 = "AwKghITghe0";
	
	/**
	 * Holds the same text as constanti2. Code that compares these two fields, or de-duplicates
	 * them, sees one value under two names.
	 */
	public static String constantL = "8XToAM3I8YE";
	public static String constantL0 = "1N6IO0p89mQ";
	public static String constantL1 = "MtL6d-DBt28";
	public static String constantL2 = "J3jsYXp5lA0";
	public static String constantL3 = "6042RT0-Fok";
	public static String constantL4 = "7RMlkcP7BwQ";
	public static String constantL5 = "lBXWIkN6luU";
	public static String constantL6 = "llKOsz8iqDg";
	public static String constantL7 = "gO6P1Hv2d3c";
	
	public static String constantM = "GzjEFH4ioqY";
	public static String constantM0 = "z53Hkzkpvic";
	public static String constantM1 = "LtVAGRJB0F8";
	public static String constantM2 = "CEOO5OtulSU";
	public static String constantM3 = "EZ80DmeWVYY";
	public static String constantM4 = "uT08VRW6rEU";
	public static String constantM5 = "jAHQwqwVdZI";
	public static String constantM6 = "jgL64QfouPQ";
	public static String constantM7 = "6glODoed6z0";
	
	public static String constantN = "Mg-fZKe2OuA";
	public static String constantN0 = "-yK3pmNJ6eI";
	public static String constantN1 = "3HSs4HsqyOk";
	public static String constantN2 = "3pCN2PYWf1A";
	public static String constantN3 = "2x4YJlkF36s";
	public static String constantN4 = "R_djLkhF6tw";
	public static String constantN5 = "JCQNNF6kf8Q";
	public static String constantN6 = "PpHk_idgmws";
	public static String constantN7 = "2_nIrlEWNxA";
	
	/**
	 * Holds the same text as constanth0. Keep both in mind if either is edited, because only the
	 * field that is changed gets the new value.
	 */
	public static String constantO = "dfI5p6mjDFo";
	public static String constantO0 = "Q2eWSg5oHZw";
	public static String constantO1 = "gNMPV1MlQ-o";
	public static String constantO2 = "DkWBEYRN5Qg";
	public static String constantO3 = "tL3hp2yiGvE";
	public static String constantO4 = "EAND_VUyWZ4";
	public static String constantO5 = "zs5VrAdyi3o";
	public static String constantO6 = "UH_BNBmGvnc";
	public static String constantO7 = "uDb1p5C4UhI";
	
	/**
	 * Holds the same text as constanti0. Since both come from the same literal, they start out as
	 * the same interned String instance.
	 */
	public static String constantP = "KM56YRZ-RJ8";
	public static String constantP0 = "CtCXpxIJpZs";
	public static String constantP1 = "GvLas8jRofU";
	public static String constantP2 = "KkBXAHKuJw4";
	public static String constantP3 = "p4j6dFq3qqI";
	public static String constantP4 = "ohQh3DSqkUs";
	public static String constantP5 = "09YPaqGqGPE";
	public static String constantP6 = "UzcNo31MqDY";
	public static String constantP7 = "e0bbEoUb2R0";
	
	public static String constantQ = "4h8Kr1iYGqs";
	public static String constantQ0 = "GvXwMoOGGiE";
	public static String constantQ1 = "sp28oU5Iiac";
	public static String constantQ2 = "XNRm_ZTxCRw";
	public static String constantQ3 = "JKTRBMU9iHI";
	public static String constantQ4 = "5tIa5GDTtww";
	public static String constantQ5 = "F9B12f05Ygg";
	public static String constantQ6 = "2sv9fqEAeCM";
	public static String constantQ7 = "3z1T8MZHpFk";
	
	public static String constantR = "47MsLuknI1w";
	public static String constantR0 = "R99ADR9aIxI";
	public static String constantR1 = "-5gda_AtYeU";
	public static String constantR2 = "29NuIZtT1N4";
	public static String constantR3 = "HPZ-aQS5V80";
	public static String constantR4 = "C3wArNwv0sg";
	public static String constantR5 = "gU8Px7u6HDo";
	public static String constantR6 = "9DD8uwoHBtI";
	public static String constantR7 = "PmTucDdhwKQ";
	
	public static String constantS = "Gd_n6VHpwJQ";
	public static String constantS0 = "gcFTKTqT-1Y";
	public static String constantS1 = "gN1D94Ef8ME";
	public static String constantS2 = "YffCgUC4PmA";
	public static String constantS3 = "XmyNFtGL65s";
	public static String constantS4 = "lcEJo4Y-Qeg";
	public static String constantS5 = "ru_GkDxT5F8";
	public static String constantS6 = "QIMWmt8okAg";
	public static String constantS7 = "1EdBkNZKLDQ";
	
	public static String constantT = "udBYUk9Hyro";
	public static String constantT0 = "sMMFQFeQhh8";
	public static String constantT1 = "CpBV6pFicXs";
	public static String constantT2 = "_q5NJU4oHBg";
	public static String constantT3 = "YI9U3RAYfxY";
	public static String constantT4 = "y3GP6njsw4w";
	public static String constantT5 = "mXSA74Mqv8Y";
	public static String constantT6 = "u8uXMCe-sLA";
	public static String constantT7 = "14OoL5-JxrE";
	
	public static String constantU = "D7rwphgy1kY";
	public static String constantU0 = "eEH107-AsGI";
	public static String constantU1 = "THWOmmaZbug";
	public static String constantU2 = "2guBbgmktng";
	public static String constantU3 = "piCjg4ehVIc";
	public static String constantU4 = "EQpWi6POIj4";
	public static String constantU5 = "Hmu0rNLuclA";
	public static String constantU6 = "d29XOYvTxKg";
	public static String constantU7 = "B9vPhuhUXSw";
	
	public static String constantV = "8BLeDR1QCwc";
	public static String constantV0 = "v_vhmbfQRcE";
	public static String constantV1 = "yuGOh58qSu0";
	public static String constantV2 = "0bPqzcyXVSA";
	public static String constantV3 = "oPPdyAa4hYw";
	public static String constantV4 = "otxeIcC_p9s";
	public static String constantV5 = "vyieoC0NfDQ";
	public static String constantV6 = "Wu0vnGHMt_s";
	public static String constantV7 = "D2gkF-mKogU";
	
	public static String constantW = "P7nsub4t6AE";
	public static String constantW0 = "zZxMxLtjVgI";
	public static String constantW1 = "6yqLkZbxQzc";
	public static String constantW2 = "y3KweSjviAM";
	public static String constantW3 = "RaumIfH3KbI";
	public static String constantW4 = "va8t42M8tfc";
	public static String constantW5 = "Jjgr_44qV6w";
	public static String constantW6 = "YLPrJUJ2meI";
	public static String constantW7 = "h21gcGW5yN8";
	
	public static String constantX = "ZCYXlIwMCVw";
	public static String constantX0 = "qWGC6RQJqGk";
	public static String constantX1 = "mAmGvYBPGTQ";
	public static String constantX2 = "59n3lbvW070";
	public static String constantX3 = "SW9u2KgvBgw";
	public static String constantX4 = "-ftlLDp13LA";
	public static String constantX5 = "ORlR4pvdBws";
	public static String constantX6 = "QSGYfqRPZvI";
	public static String constantX7 = "IJl9TllOw1Q";
	
	public static String constantY = "_GCwqq-gKc4";
	public static String constantY0 = "DILcloQLjns";
	public static String constantY1 = "4G_cnf3oEUk";
	public static String constantY2 = "N0fvucSDCZw";
	public static String constantY3 = "tTOwyNQGJ0g";
	public static String constantY4 = "ZBYAWsCqz9w";
	public static String constantY5 = "YahRwMmUJoI";
	public static String constantY6 = "iVV3vW3__vY";
	public static String constantY7 = "_qfxm_LpNv4";
	
	public static String constantZ = "E0H8ps7zvb8";
	public static String constantZ0 = "ee5gWZl_jPw";
	public static String constantZ1 = "DtLXSt0iyjA";
	public static String constantZ2 = "AnsWDdjD-PY";
	public static String constantZ3 = "Opk1e1CjZj8";
	public static String constantZ4 = "LhvfOnaKiOI";
	public static String constantZ5 = "lEyFzUkxfhg";
	public static String constantZ6 = "XynVwvYQ3ak";
	public static String constantZ7 = "BKwlEiSAOws";
	
	/**
	 * Lowercase groups a to z follow. Java names are case-sensitive, so constanta and constantA
	 * are different fields with different values.
	 */
	public static String constanta = "qcRAk5ydfu0";
	public static String constanta0 = "aKRixbyS1wE";
	public static String constanta1 = "Yas0kF33MVE";
	public static String constanta2 = "d5MZ8qV73pU";
	public static String constanta3 = "fpp2drUntHc";
	public static String constanta4 = "EqkaamSfFaI";
	public static String constanta5 = "P1mq8oUlP-s";
	public static String constanta6 = "7E11BbxvNGo";
	public static String constanta7 = "Zr-GIk9CO0k";
	/**
	 * Group a is the only group with a ninth numbered variant. Code that assumes indices 0 to 7
	 * for every group will never reach this field.
	 */
	public static String constanta8 = "buOlMkA-f5w";
	
	public static String constantb = "sNKyT22Drak";
	public static String constantb0 = "8ZT4m47m0bU";
	public static String constantb1 = "iZVyrm-bR1Y";
	public static String constantb2 = "1IJZq3W32Dw";
	public static String constantb3 = "VqF2AGjUrUM";
	public static String constantb4 = "kxUM8agAGB4";
	public static String constantb5 = "jydCIH1X5eY";
	public static String constantb6 = "dhmoHAvAFqI";
	public static String constantb7 = "Sf9LqTqC9Sw";
	
	public static String constantc = "x08sjIS7Q-Y";
	public static String constantc0 = "yadSyxuu0DA";
	public static String constantc1 = "eN2tcXLjP0w";
	public static String constantc2 = "ln7hxwKSUqw";
	public static String constantc3 = "nrLfYc5TPR0";
	public static String constantc4 = "kEmmDNHisTc";
	public static String constantc5 = "qLWOZBXJqhE";
	public static String constantc6 = "KYQY4hhXC3s";
	public static String constantc7 = "b_GiB3x-hG0";
	
	public static String constantd = "Y7G1Vp_f314";
	public static String constantd0 = "PefclAK8zFk";
	public static String constantd1 = "zKWQrkvFf54";
	public static String constantd2 = "Xwr91DKy9-k";
	public static String constantd3 = "FpveTxWbGhE";
	public static String constantd4 = "jvu58KllOUc";
	public static String constantd5 = "fTQqM4mvUCE";
	public static String constantd6 = "AZe_P-tnQm4";
	public static String constantd7 = "ylBmrTyQ71w";
	
	public static String constante = "nRtDrd__ibI";
	public static String constante0 = "MqFVcLfKbnI";
	public static String constante1 = "DZ3IEME3gsA";
	public static String constante2 = "yId9RrCS2aM";
	public static String constante3 = "5WaCh0dWaog";
	public static String constante4 = "xd_4-zL1ONY";
	public static String constante5 = "3df10cgkp6g";
	public static String constante6 = "sd3r3jLIyIc";
	public static String constante7 = "ZOeVw-opFFk";
	
	public static String constantf = "setxD5B4_Sk";
	public static String constantf0 = "OSR8Vqetjc8";
	public static String constantf1 = "ydIw8LBEdWA";
	public static String constantf2 = "ab16DE8igYM";
	public static String constantf3 = "DALc8AffrcU";
	public static String constantf4 = "SNzSTI2iB-4";
	public static String constantf5 = "5yFAUd6YD6k";
	public static String constantf6 = "SEQi84HiIsE";
	public static String constantf7 = "IIpX6E_dcRo";
	
	public static String constantg = "HPfyY8XATxo";
	public static String constantg0 = "diViHOkOZyg";
	public static String constantg1 = "ovXTARl9d9w";
	public static String constantg2 = "v72avoBpAAE";
	public static String constantg3 = "-xMzohMglhE";
	public static String constantg4 = "9o3HU8W5dLU";
	public static String constantg5 = "I0KBw39joxQ";
	public static String constantg6 = "kiYTHIWcJGQ";
	public static String constantg7 = "in_AcFGTsI4";
	
	public static String constanth = "OzBfHyk3uvc";
	/**
	 * Holds the same text as constantO.
	 */
	public static String constanth0 = "dfI5p6mjDFo";
	public static String constanth1 = "tY2H-5ohi9Q";
	public static String constanth2 = "5zN8G0CuqrY";
	public static String constanth3 = "y9CvNbTJ2pU";
	public static String constanth4 = "OqKWEI0jHHM";
	public static String constanth5 = "fb4CQzTxfHc";
	public static String constanth6 = "V6HGsgeLkvo";
	public static String constanth7 = "EWLsGM9swqs";
	
	public static String constanti = "L-LGD9r77wg";
	/**
	 * Holds the same text as constantP.
	 */
	public static String constanti0 = "KM56YRZ-RJ8";
	public static String constanti1 = "UVK4SjvDoQY";
	/**
	 * Holds the same text as constantL.
	 */
	public static String constanti2 = "8XToAM3I8YE";
	public static String constanti3 = "3Vhr5OOcO94";
	public static String constanti4 = "Qz5-BXdDWio";
	public static String constanti5 = "6jr0wSH1QXo";
	public static String constanti6 = "xgb7I-PFq6U";
	public static String constanti7 = "rgDCBcOu_bE";
	
	public static String constantj = "dCf5YExPDwE";
	public static String constantj0 = "8bOE-awwvdc";
	public static String constantj1 = "uyuu4ur-XpY";
	public static String constantj2 = "DpvzSmVCPJ4";
	public static String constantj3 = "qHCdNeQkNxE";
	public static String constantj4 = "6r_4u8QrGWk";
	public static String constantj5 = "HryfzaDi9Vc";
	public static String constantj6 = "iZyPjx0K3E4";
	public static String constantj7 = "CUQx8Zzb7Xs";
	
	public static String constantk = "FgA3zq0ygXE";
	public static String constantk0 = "W-whbDygCLM";
	public static String constantk1 = "Kktue1_MVGs";
	/**
	 * Holds the same text as constantG.
	 */
	public static String constantk2 = "R4repvKqAmw";
	public static String constantk3 = "Yyz0_0rijLc";
	public static String constantk4 = "xK-iBtwj4QU";
	public static String constantk5 = "-7VhctSMwGs";
	public static String constantk6 = "PMlCDvkqNi4";
	public static String constantk7 = "4An8CpQb92k";
	
	public static String constantl = "voRLqCVuFsA";
	public static String constantl0 = "kJTcAzsC1Go";
	public static String constantl1 = "qov1p-z9yMs";
	public static String constantl2 = "UcHjuKvs_WY";
	public static String constantl3 = "7TM-cpUdHyQ";
	public static String constantl4 = "Rp8DGtOPyjw";
	public static String constantl5 = "VZC7FGWsfo8";
	public static String constantl6 = "RcaQdN1eesQ";
	public static String constantl7 = "k4GrUgfeSfo";
	
	public static String constantm = "GdptS7IsEnQ";
	public static String constantm0 = "BCW8kgr8D9c";
	public static String constantm1 = "ervY4lkMtCk";
	public static String constantm2 = "J4bK1WX5Sn8";
	public static String constantm3 = "LNQmm6sSkrQ";
	public static String constantm4 = "JCJlacErimQ";
	public static String constantm5 = "FHQ5o1tNVPg";
	public static String constantm6 = "z-aAM0UIitA";
	public static String constantm7 = "QaGOeiQqWRM";
	
	public static String constantn = "mb20Un3wPSY";
	public static String constantn0 = "DAgKBDxyKpc";
	public static String constantn1 = "V5vSCrZca9A";
	public static String constantn2 = "9NIxbrYrH_M";
	public static String constantn3 = "_J7tNyyH3ho";
	public static String constantn4 = "LyifdIu5xaI";
	public static String constantn5 = "7Ura3yhhMic";
	public static String constantn6 = "11SFfgjGvG4";
	public static String constantn7 = "w545WUyUQbg";
	
	public static String constanto = "SzlE8B9SV6U";
	public static String constanto0 = "mW9Pqq1JOgg";
	public static String constanto1 = "7e3JrYVCCVI";
	public static String constanto2 = "B2yJa7jkdio";
	public static String constanto3 = "t6cMrvKTZG0";
	public static String constanto4 = "QdDDtf70zU4";
	public static String constanto5 = "NvVKX4EHYUs";
	public static String constanto6 = "EHquGc9Psuo";
	public static String constanto7 = "-I96rbiAqhQ";
	
	public static String constantp = "Nevs3w-r_bs";
	public static String constantp0 = "ZOJA0dN1yUw";
	public static String constantp1 = "xW8eKwn_tbY";
	public static String constantp2 = "lYd94d2m5gI";
	public static String constantp3 = "gmP5nGgdU3g";
	public static String constantp4 = "W7HFT-kYSXA";
	public static String constantp5 = "qzUGMhjs1pM";
	public static String constantp6 = "9g2snO2Jmnc";
	public static String constantp7 = "RM9l_kWNGpw";
	
	public static String constantq = "mDIeogZ8SYQ";
	public static String constantq0 = "KgbXYG50FC0";
	public static String constantq1 = "nbjVR-l42RY";
	public static String constantq2 = "7miqY1W_ZjU";
	public static String constantq3 = "apL1BuPhDGU";
	public static String constantq4 = "cqwajCIqxsQ";
	public static String constantq5 = "esr0DEh3W8A";
	public static String constantq6 = "ujNdam-RsYU";
	public static String constantq7 = "Qj3wmCX979g";
	
	public static String constantr = "2lynchmmi9k";
	public static String constantr0 = "loYlX3awwt0";
	public static String constantr1 = "odv9Dx2dkv0";
	public static String constantr2 = "sq0FZ8gnYFQ";
	public static String constantr3 = "Wn5HoOIDfn0";
	public static String constantr4 = "60LFkNniqrY";
	public static String constantr5 = "hu24QdWiW2g";
	public static String constantr6 = "zo6UENcKIsg";
	public static String constantr7 = "G_fqkkfUjZY";
	
	public static String constants = "huQF5U68EGE";
	public static String constants0 = "oJr-W97tVWc";
	public static String constants1 = "F1190s7XwEc";
	public static String constants2 = "0aRbOMZD0CM";
	public static String constants3 = "Lqv59R6-mNg";
	public static String constants4 = "wTh9DPLG954";
	public static String constants5 = "_neTFREE60M";
	public static String constants6 = "S8EtXsz4uhk";
	public static String constants7 = "5l1kznrJsDo";
	
	public static String constantt = "cGd6TOb4q1I";
	public static String constantt0 = "WG-n88Uwyls";
	public static String constantt1 = "pkzm1ktbjrc";
	public static String constantt2 = "5TSZyxa5C6E";
	public static String constantt3 = "tXH2KpnJhRM";
	public static String constantt4 = "2xcJNP3pWNU";
	public static String constantt5 = "1k5dxjSrLxU";
	public static String constantt6 = "71elshiqis0";
	public static String constantt7 = "9vFA-ccbvrA";
	
	public static String constantu = "MXCiTkb6AOU";
	public static String constantu0 = "CfPpScpPQVc";
	public static String constantu1 = "8iXx4yTqSSU";
	public static String constantu2 = "iGh0VLj7-vk";
	public static String constantu3 = "4_RVPfUthas";
	public static String constantu4 = "46x4hZnHLmM";
	public static String constantu5 = "_6LTBCTSE4k";
	public static String constantu6 = "YydaGr2-88o";
	public static String constantu7 = "tvD_d-4P38Y";
	
	public static String constantv = "8DfxDglAL5Y";
	public static String constantv0 = "RbeZLKiAk50";
	public static String constantv1 = "l_7_rmnNufQ";
	public static String constantv2 = "w6BsylXD_jA";
	public static String constantv3 = "si5wh03tkQg";
	public static String constantv4 = "RVzNBEftHT0";
	public static String constantv5 = "AWqF9s8fYDo";
	public static String constantv6 = "Le_HtGd7_SU";
	public static String constantv7 = "mSwGtGN_76w";
	
	public static String constantw = "hovRGLJPQtU";
	public static String constantw0 = "sFNgGBd9M7w";
	public static String constantw1 = "nUxyg0ewsiE";
	public static String constantw2 = "8tOrR8wvCLw";
	public static String constantw3 = "LBxdmqCCYqA";
	public static String constantw4 = "Ob9OM8py4J8";
	public static String constantw5 = "3QjbAbLbAz4";
	public static String constantw6 = "k7OD8v9VTC8";
	public static String constantw7 = "CCfzn0lTlLo";
	
	public static String constantx = "Dimhm8K_8T0";
	public static String constantx0 = "5P_54Ds7-D4";
	public static String constantx1 = "eDT5JzUUG2M";
	public static String constantx2 = "kxjVfecBkgk";
	public static String constantx3 = "RkhBQkiezoY";
	public static String constantx4 = "KsIFlhezicc";
	public static String constantx5 = "nb94nn_K3YI";
	public static String constantx6 = "s-ImSgX1Fl4";
	public static String constantx7 = "iY__mKBY1Yc";
	
	public static String constanty = "5aByLdI89G0";
	public static String constanty0 = "1uZfCPPS5Hk";
	public static String constanty1 = "iM2L31xZQzk";
	public static String constanty2 = "NUz54yGW9to";
	public static String constanty3 = "sY0GxkIIKQM";
	public static String constanty4 = "2J0cM8YEQDU";
	public static String constanty5 = "sf1wqN7tj2w";
	public static String constanty6 = "puC1GZkIyxA";
	public static String constanty7 = "i40lj_9QeJ0";
	
	public static String constantz = "G0eYxz1su6s";
	public static String constantz0 = "P4JLDGwpY1w";
	public static String constantz1 = "lVppBtRRcnA";
	public static String constantz2 = "9NuI7mUyGW8";
	public static String constantz3 = "5dSq3DNrrb8";
	public static String constantz4 = "4UFL2mXEDuQ";
	public static String constantz5 = "4f1IapRlMbc";
	public static String constantz6 = "YzOvnvRDBLQ";
	public static String constantz7 = "XcT20Jo5HoM";
	
}
