/*
 * Holds a flat table of public static String fields, each set to the full web address of one
 * animated GIF, for other code to read by field name. No method or type here reads the fields.
 * They are assigned once, when the JVM initializes the class on first use of any of them. All the
 * addresses share one host and folder and differ only in the file name, whose prefix marks a
 * family and whose number matches the numeric suffix of the field name. Because no field is final,
 * any code may also reassign one, and every later reader then sees the new text.
 */
package menu;

/**
 * The class declares no constructor, so Java supplies a public no-argument one, but an instance
 * would carry no state, since each field is static and is reached as ExerciseImages.fieldName. The
 * field initializers, in textual order, form the implicit static initializer. It runs at most once
 * per class loader, the first time any field is read or written. Plain string literal assignments
 * like these give it nothing that could throw.
 */
public class ExerciseImages {
	
	
    /**
     * Each name is a family word plus a number, and the number is copied unchanged into the file
     * name, so exerciseImage27 reads z27.gif. The exercise family is the one whose file prefix has
     * no underscore before the number. Every other family here writes prefix, underscore, number,
     * as in est_25 or kett_08 below.
     */
    public static String exerciseImage27 = "https://exercise-media.example/wp-content/uploads/2023/11/z27.gif";
    /**
     * Within each blank-line-separated block from here down, the two exercise entries differ by
     * exactly 52. Here 27 pairs with 79, the next block holds 28 and 80, and so on until 52 and
     * 104. The same offset returns lower in the file, where 01 sits with 53 and 26 with 78, so the
     * exercise fields together cover 01 through 106 with each number once.
     */
    public static String exerciseImage79 = "https://exercise-media.example/wp-content/uploads/2023/11/z79.gif";
    /**
     * The stability family maps to the est_ file prefix, so stabilityImage25 names est_25.gif. In
     * this block and the next two it takes two slots, paired with the number 52 higher: 25 with
     * 77, 26 with 78, 27 with 79. This mirrors the exercise pairing just above.
     */
    public static String stabilityImage25 = "https://exercise-media.example/wp-content/uploads/2023/11/est_25.gif";
    /**
     * The second stability slot appears only in the first three blocks. From the block that opens
     * with exerciseImage30, the same position holds a resistanceBandImage entry instead, so slot
     * four is not tied to one family across the file.
     */
    public static String stabilityImage77 = "https://exercise-media.example/wp-content/uploads/2023/11/est_77.gif";
    /**
     * medicineBallImage18 maps to mbalon_18.gif. In the early run the medicine ball number climbs
     * by one per block: block n holds 17 + n, so the fourth block holds 21 and the twenty-third
     * block, the one with exerciseImage49, holds 40.
     */
    public static String medicineBallImage18 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_18.gif";
    /**
     * kettlebellImage08 maps to kett_08.gif, and the field name keeps the leading zero just as the
     * file name does. Code that builds a field name from an integer, for instance through
     * reflection, has to pad 1 to 9 to two digits, while numbers of 100 and above use three
     * digits, as exerciseImage100 shows.
     */
    public static String kettlebellImage08 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_08.gif";
    /**
     * Declaration order is not numeric order: swissBallImage07 sits near the top, while
     * swissBallImage01 is declared far below. Class.getDeclaredFields does not promise any
     * particular order either, so code that lists these fields by reflection must sort by the
     * numeric suffix itself if it wants them in sequence.
     */
    public static String swissBallImage07 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_07.gif";
    /**
     * trxImage10 maps to trx_10.gif. A trx entry fills the eighth slot of each block through the
     * block with exerciseImage42. From the next block on, that slot holds a low-numbered bosu
     * field, and trx returns only in the blocks near the end, numbered 01 to 09.
     */
    public static String trxImage10 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_10.gif";
    /**
     * A bosu entry closes each block. In this early run its number climbs from 39 here as the
     * blocks go down, and it reaches 65 in the last blank-line block before the exercise numbering
     * restarts at 01.
     */
    public static String bosuImage39 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_39.gif";
    
    /**
     * Blank lines mark blocks for the reader only and have no effect on the compiled class. Since
     * no initializer refers to another field, reordering these lines changes no value. An
     * initializer that read a field declared further down through the class name would see null at
     * that point, and reading it by simple name would not compile.
     */
    public static String exerciseImage28 = "https://exercise-media.example/wp-content/uploads/2023/11/z28.gif";
    public static String exerciseImage80 = "https://exercise-media.example/wp-content/uploads/2023/11/z80.gif";
    /**
     * stabilityImage26 and stabilityImage78 again differ by 52, the same offset as the exercise
     * pair just above. The third and last early block with two stability entries follows with 27
     * and 79.
     */
    public static String stabilityImage26 = "https://exercise-media.example/wp-content/uploads/2023/11/est_26.gif";
    public static String stabilityImage78 = "https://exercise-media.example/wp-content/uploads/2023/11/est_78.gif";
    /**
     * The value is a string literal, so the JVM interns it, and two fields given the same literal
     * would share one String instance. Addresses should still be compared with equals, because a
     * string built at run time with the same text is a different object, and == would report
     * false.
     */
    public static String medicineBallImage19 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_19.gif";
    public static String kettlebellImage09 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_09.gif";
    public static String swissBallImage08 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_08.gif";
    public static String trxImage11 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_11.gif";
    public static String bosuImage40 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_40.gif";
    
    /**
     * Values written during class initialization are visible to every thread that uses the class
     * afterwards, because the JVM holds an initialization lock and other threads wait until it is
     * released. A later reassignment by one thread has no such ordering toward other threads
     * unless some other synchronization provides it.
     */
    public static String exerciseImage29 = "https://exercise-media.example/wp-content/uploads/2023/11/z29.gif";
    public static String exerciseImage81 = "https://exercise-media.example/wp-content/uploads/2023/11/z81.gif";
    public static String stabilityImage27 = "https://exercise-media.example/wp-content/uploads/2023/11/est_27.gif";
    public static String stabilityImage79 = "https://exercise-media.example/wp-content/uploads/2023/11/est_79.gif";
    /**
     * Without final, none of these fields is a compile-time constant. A class that reads
     * medicineBallImage20 therefore fetches it from this class at run time rather than having the
     * text copied into its own bytecode. Changing an address here takes effect for callers once
     * this file alone is recompiled.
     */
    public static String medicineBallImage20 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_20.gif";
    public static String kettlebellImage10 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_10.gif";
    public static String swissBallImage09 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_09.gif";
    public static String trxImage12 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_12.gif";
    public static String bosuImage41 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_41.gif";
    
    public static String exerciseImage30 = "https://exercise-media.example/wp-content/uploads/2023/11/z30.gif";
    public static String exerciseImage82 = "https://exercise-media.example/wp-content/uploads/2023/11/z82.gif";
    public static String stabilityImage28 = "https://exercise-media.example/wp-content/uploads/2023/11/est_28.gif";
    /**
     * resistanceBandImage01 maps to bandas_01.gif. From this block through the one with
     * exerciseImage52, this family takes the fourth slot, numbered 01 to 23 one per block. It
     * continues from 24 to 32 in the blocks that follow, ending with resistanceBandImage32.
     */
    public static String resistanceBandImage01 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_01.gif";
    public static String medicineBallImage21 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_21.gif";
    public static String kettlebellImage11 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_11.gif";
    public static String swissBallImage10 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_10.gif";
    public static String trxImage13 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_13.gif";
    public static String bosuImage42 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_42.gif";
    
    public static String exerciseImage31 = "https://exercise-media.example/wp-content/uploads/2023/11/z31.gif";
    public static String exerciseImage83 = "https://exercise-media.example/wp-content/uploads/2023/11/z83.gif";
    public static String stabilityImage29 = "https://exercise-media.example/wp-content/uploads/2023/11/est_29.gif";
    public static String resistanceBandImage02 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_02.gif";
    public static String medicineBallImage22 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_22.gif";
    public static String kettlebellImage13 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_13.gif";
    public static String swissBallImage11 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_11.gif";
    public static String trxImage14 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_14.gif";
    public static String bosuImage43 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_43.gif";
    
    /**
     * From the block with exerciseImage30 through the block with exerciseImage42, the nine slots
     * run exercise, exercise, stability, resistance band, medicine ball, kettlebell, swiss ball,
     * trx, bosu. Slot position alone cannot tell which family a field belongs to outside that
     * range, because later blocks shuffle which family fills each slot.
     */
    public static String exerciseImage32 = "https://exercise-media.example/wp-content/uploads/2023/11/z32.gif";
    public static String exerciseImage84 = "https://exercise-media.example/wp-content/uploads/2023/11/z84.gif";
    public static String stabilityImage30 = "https://exercise-media.example/wp-content/uploads/2023/11/est_30.gif";
    public static String resistanceBandImage03 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_03.gif";
    public static String medicineBallImage23 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_23.gif";
    public static String kettlebellImage14 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_14.gif";
    public static String swissBallImage12 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_12.gif";
    public static String trxImage15 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_15.gif";
    public static String bosuImage44 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_44.gif";
    
    public static String exerciseImage33 = "https://exercise-media.example/wp-content/uploads/2023/11/z33.gif";
    public static String exerciseImage85 = "https://exercise-media.example/wp-content/uploads/2023/11/z85.gif";
    public static String stabilityImage31 = "https://exercise-media.example/wp-content/uploads/2023/11/est_31.gif";
    public static String resistanceBandImage04 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_04.gif";
    public static String medicineBallImage24 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_24.gif";
    public static String kettlebellImage15 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_15.gif";
    public static String swissBallImage13 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_13.gif";
    public static String trxImage16 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_16.gif";
    public static String bosuImage45 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_45.gif";
    
    public static String exerciseImage34 = "https://exercise-media.example/wp-content/uploads/2023/11/z34.gif";
    public static String exerciseImage86 = "https://exercise-media.example/wp-content/uploads/2023/11/z86.gif";
    public static String stabilityImage32 = "https://exercise-media.example/wp-content/uploads/2023/11/est_32.gif";
    public static String resistanceBandImage05 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_05.gif";
    public static String medicineBallImage25 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_25.gif";
    public static String kettlebellImage16 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_16.gif";
    public static String swissBallImage14 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_14.gif";
    public static String trxImage17 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_17.gif";
    public static String bosuImage46 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_46.gif";
    
    /**
     * Every field is public and static, and nothing collects them into arrays or maps. A caller
     * that needs, for example, every stability image has to name each field itself or read them by
     * reflection and filter on the stabilityImage prefix.
     */
    public static String exerciseImage35 = "https://exercise-media.example/wp-content/uploads/2023/11/z35.gif";
    public static String exerciseImage87 = "https://exercise-media.example/wp-content/uploads/2023/11/z87.gif";
    public static String stabilityImage33 = "https://exercise-media.example/wp-content/uploads/2023/11/est_33.gif";
    public static String resistanceBandImage06 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_06.gif";
    public static String medicineBallImage26 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_26.gif";
    public static String kettlebellImage17 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_17.gif";
    public static String swissBallImage15 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_15.gif";
    public static String trxImage18 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_18.gif";
    public static String bosuImage47 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_47.gif";
    
    public static String exerciseImage36 = "https://exercise-media.example/wp-content/uploads/2023/11/z36.gif";
    public static String exerciseImage88 = "https://exercise-media.example/wp-content/uploads/2023/11/z88.gif";
    public static String stabilityImage34 = "https://exercise-media.example/wp-content/uploads/2023/11/est_34.gif";
    public static String resistanceBandImage07 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_07.gif";
    public static String medicineBallImage27 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_27.gif";
    public static String kettlebellImage18 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_18.gif";
    public static String swissBallImage16 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_16.gif";
    public static String trxImage20 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_20.gif";
    public static String bosuImage48 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_48.gif";
    
    public static String exerciseImage37 = "https://exercise-media.example/wp-content/uploads/2023/11/z37.gif";
    public static String exerciseImage89 = "https://exercise-media.example/wp-content/uploads/2023/11/z89.gif";
    public static String stabilityImage35 = "https://exercise-media.example/wp-content/uploads/2023/11/est_35.gif";
    public static String resistanceBandImage08 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_08.gif";
    public static String medicineBallImage28 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_28.gif";
    public static String kettlebellImage19 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_19.gif";
    public static String swissBallImage17 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_17.gif";
    public static String trxImage21 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_21.gif";
    public static String bosuImage49 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_49.gif";
    
    /**
     * Every address ends in .gif, but the class stores them as text only and loads nothing.
     * Fetching and decoding the animation is left to whoever reads the field, so an address that
     * cannot be reached shows up only at that point.
     */
    public static String exerciseImage38 = "https://exercise-media.example/wp-content/uploads/2023/11/z38.gif";
    public static String exerciseImage90 = "https://exercise-media.example/wp-content/uploads/2023/11/z90.gif";
    public static String stabilityImage36 = "https://exercise-media.example/wp-content/uploads/2023/11/est_36.gif";
    public static String resistanceBandImage09 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_09.gif";
    public static String medicineBallImage29 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_29.gif";
    public static String kettlebellImage20 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_20.gif";
    public static String swissBallImage18 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_18.gif";
    public static String trxImage22 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_22.gif";
    public static String bosuImage50 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_50.gif";
    
    public static String exerciseImage39 = "https://exercise-media.example/wp-content/uploads/2023/11/z39.gif";
    public static String exerciseImage91 = "https://exercise-media.example/wp-content/uploads/2023/11/z91.gif";
    public static String stabilityImage37 = "https://exercise-media.example/wp-content/uploads/2023/11/est_37.gif";
    public static String resistanceBandImage10 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_10.gif";
    public static String medicineBallImage30 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_30.gif";
    public static String kettlebellImage22 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_22.gif";
    public static String swissBallImage19 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_19.gif";
    public static String trxImage23 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_23.gif";
    public static String bosuImage51 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_51.gif";
    
    public static String exerciseImage40 = "https://exercise-media.example/wp-content/uploads/2023/11/z40.gif";
    public static String exerciseImage92 = "https://exercise-media.example/wp-content/uploads/2023/11/z92.gif";
    public static String stabilityImage38 = "https://exercise-media.example/wp-content/uploads/2023/11/est_38.gif";
    public static String resistanceBandImage11 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_11.gif";
    public static String medicineBallImage31 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_31.gif";
    public static String kettlebellImage24 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_24.gif";
    public static String swissBallImage20 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_20.gif";
    public static String trxImage24 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_24.gif";
    public static String bosuImage52 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_52.gif";
    
    public static String exerciseImage41 = "https://exercise-media.example/wp-content/uploads/2023/11/z41.gif";
    public static String exerciseImage93 = "https://exercise-media.example/wp-content/uploads/2023/11/z93.gif";
    public static String stabilityImage39 = "https://exercise-media.example/wp-content/uploads/2023/11/est_39.gif";
    public static String resistanceBandImage12 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_12.gif";
    public static String medicineBallImage32 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_32.gif";
    public static String kettlebellImage25 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_25.gif";
    public static String swissBallImage21 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_21.gif";
    public static String trxImage25 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_25.gif";
    public static String bosuImage53 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_53.gif";
    
    public static String exerciseImage42 = "https://exercise-media.example/wp-content/uploads/2023/11/z42.gif";
    public static String exerciseImage94 = "https://exercise-media.example/wp-content/uploads/2023/11/z94.gif";
    public static String stabilityImage40 = "https://exercise-media.example/wp-content/uploads/2023/11/est_40.gif";
    public static String resistanceBandImage13 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_13.gif";
    public static String medicineBallImage33 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_33.gif";
    public static String kettlebellImage26 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_26.gif";
    public static String swissBallImage22 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_22.gif";
    public static String trxImage26 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_26.gif";
    public static String bosuImage54 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_54.gif";
    
    public static String exerciseImage43 = "https://exercise-media.example/wp-content/uploads/2023/11/z43.gif";
    public static String exerciseImage95 = "https://exercise-media.example/wp-content/uploads/2023/11/z95.gif";
    public static String stabilityImage41 = "https://exercise-media.example/wp-content/uploads/2023/11/est_41.gif";
    public static String resistanceBandImage14 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_14.gif";
    public static String medicineBallImage34 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_34.gif";
    public static String kettlebellImage27 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_27.gif";
    public static String swissBallImage23 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_23.gif";
    /**
     * bosuImage01 begins the low bosu run, and from this block the eighth slot holds it in place
     * of a trx entry. Each block from here to the one with exerciseImage52 therefore has two bosu
     * fields: 01 here beside 55 below it, and 02 beside 56 in the next block. The extra space
     * before the literal has no effect on the value.
     */
    public static String bosuImage01 =  "https://exercise-media.example/wp-content/uploads/2023/11/bosu_01.gif";
    public static String bosuImage55 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_55.gif";
    
    public static String exerciseImage44 = "https://exercise-media.example/wp-content/uploads/2023/11/z44.gif";
    public static String exerciseImage96 = "https://exercise-media.example/wp-content/uploads/2023/11/z96.gif";
    public static String stabilityImage42 = "https://exercise-media.example/wp-content/uploads/2023/11/est_42.gif";
    public static String resistanceBandImage15 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_15.gif";
    public static String medicineBallImage35 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_35.gif";
    public static String kettlebellImage28 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_28.gif";
    public static String swissBallImage24 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_24.gif";
    /**
     * The low bosu run rises by one per block alongside the early run. bosuImage02 here sits with
     * bosuImage56, bosuImage03 with 57 in the next block, and so on down through bosuImage10 in
     * the block with exerciseImage52.
     */
    public static String bosuImage02 =  "https://exercise-media.example/wp-content/uploads/2023/11/bosu_02.gif";
    public static String bosuImage56 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_56.gif";

    public static String exerciseImage45 = "https://exercise-media.example/wp-content/uploads/2023/11/z45.gif";
    public static String exerciseImage97 = "https://exercise-media.example/wp-content/uploads/2023/11/z97.gif";
    public static String stabilityImage43 = "https://exercise-media.example/wp-content/uploads/2023/11/est_43.gif";
    public static String resistanceBandImage16 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_16.gif";
    public static String medicineBallImage36 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_36.gif";
    public static String kettlebellImage29 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_29.gif";
    public static String swissBallImage25 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_25.gif";
    public static String bosuImage03 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_03.gif";
    public static String bosuImage57 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_57.gif";
    
    public static String exerciseImage46 = "https://exercise-media.example/wp-content/uploads/2023/11/z46.gif";
    public static String exerciseImage98 = "https://exercise-media.example/wp-content/uploads/2023/11/z98.gif";
    public static String stabilityImage44 = "https://exercise-media.example/wp-content/uploads/2023/11/est_44.gif";
    public static String resistanceBandImage17 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_17.gif";
    public static String medicineBallImage37 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_37.gif";
    public static String kettlebellImage30 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_30.gif";
    public static String swissBallImage26 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_26.gif";
    public static String bosuImage04 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_04.gif";
    public static String bosuImage58 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_58.gif";
    
    public static String exerciseImage47 = "https://exercise-media.example/wp-content/uploads/2023/11/z47.gif";
    public static String exerciseImage99 = "https://exercise-media.example/wp-content/uploads/2023/11/z99.gif";
    public static String stabilityImage45 = "https://exercise-media.example/wp-content/uploads/2023/11/est_45.gif";
    public static String resistanceBandImage18 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_18.gif";
    public static String medicineBallImage38 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_38.gif";
    public static String kettlebellImage31 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_31.gif";
    public static String swissBallImage27 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_27.gif";
    public static String bosuImage05 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_05.gif";
    public static String bosuImage59 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_59.gif";
    
    public static String exerciseImage48 = "https://exercise-media.example/wp-content/uploads/2023/11/z48.gif";
    /**
     * exerciseImage100 is where the exercise numbers reach three digits, and both the field suffix
     * and the file name use 100 with no padding. Numbers 1 to 9 use a leading zero, as in z01, 10
     * to 99 use two digits, and 100 to 106 use three.
     */
    public static String exerciseImage100 = "https://exercise-media.example/wp-content/uploads/2023/11/z100.gif";
    public static String stabilityImage46 = "https://exercise-media.example/wp-content/uploads/2023/11/est_46.gif";
    public static String resistanceBandImage19 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_19.gif";
    public static String medicineBallImage39 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_39.gif";
    public static String kettlebellImage32 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_32.gif";
    public static String swissBallImage28 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_28.gif";
    public static String bosuImage06 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_06.gif";
    public static String bosuImage60 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_60.gif";
    
    public static String exerciseImage49 = "https://exercise-media.example/wp-content/uploads/2023/11/z49.gif";
    /**
     * exerciseImage101 pairs with exerciseImage49, since 49 + 52 = 101. The same sum gives 102
     * beside 50, 103 beside 51 and 104 beside 52 in the three blocks that follow.
     */
    public static String exerciseImage101 = "https://exercise-media.example/wp-content/uploads/2023/11/z101.gif";
    public static String stabilityImage47 = "https://exercise-media.example/wp-content/uploads/2023/11/est_47.gif";
    public static String resistanceBandImage20 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_20.gif";
    public static String medicineBallImage40 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_40.gif";
    public static String kettlebellImage33 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_33.gif";
    public static String swissBallImage29 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_29.gif";
    public static String bosuImage07 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_07.gif";
    public static String bosuImage62 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_62.gif";
    
    public static String exerciseImage50 = "https://exercise-media.example/wp-content/uploads/2023/11/z50.gif";
    public static String exerciseImage102 = "https://exercise-media.example/wp-content/uploads/2023/11/z102.gif";
    public static String stabilityImage48 = "https://exercise-media.example/wp-content/uploads/2023/11/est_48.gif";
    public static String resistanceBandImage21 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_21.gif";
    public static String medicineBallImage42 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_42.gif";
    public static String kettlebellImage34 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_34.gif";
    public static String swissBallImage30 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_30.gif";
    public static String bosuImage08 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_08.gif";
    public static String bosuImage63 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_63.gif";
    
    public static String exerciseImage51 = "https://exercise-media.example/wp-content/uploads/2023/11/z51.gif";
    public static String exerciseImage103 = "https://exercise-media.example/wp-content/uploads/2023/11/z103.gif";
    public static String stabilityImage49 = "https://exercise-media.example/wp-content/uploads/2023/11/est_49.gif";
    public static String resistanceBandImage22 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_22.gif";
    public static String medicineBallImage43 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_43.gif";
    public static String kettlebellImage35 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_35.gif";
    public static String swissBallImage31 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_31.gif";
    public static String bosuImage09 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_09.gif";
    public static String bosuImage64 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_64.gif";
    
    public static String exerciseImage52 = "https://exercise-media.example/wp-content/uploads/2023/11/z52.gif";
    public static String exerciseImage104 = "https://exercise-media.example/wp-content/uploads/2023/11/z104.gif";
    /**
     * stabilityImage50 ends the single-stability run that began with stabilityImage28. The next
     * two blocks carry 51 and 52 alone. After that, stability returns to two entries per block,
     * starting with 01 and 53, which again differ by 52.
     */
    public static String stabilityImage50 = "https://exercise-media.example/wp-content/uploads/2023/11/est_50.gif";
    public static String resistanceBandImage23 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_23.gif";
    public static String medicineBallImage44 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_44.gif";
    public static String kettlebellImage36 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_36.gif";
    public static String swissBallImage32 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_32.gif";
    public static String bosuImage10 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_10.gif";
    public static String bosuImage65 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_65.gif";  
 
    /**
     * This block holds ten fields, the only block that does, because it carries three exercise
     * entries 52 apart: 1 + 52 = 53 and 53 + 52 = 105. The block below holds 02, 54 and 106 in the
     * same way but has nine fields, as it has a single bosu entry.
     */
    public static String exerciseImage01 = "https://exercise-media.example/wp-content/uploads/2023/11/z01.gif";
    public static String exerciseImage53 = "https://exercise-media.example/wp-content/uploads/2023/11/z53.gif";
    /**
     * exerciseImage105 and exerciseImage106 in the next block are the only exercise numbers above
     * 104. They follow the 52 offset a second time, so 105 = 1 + 2 × 52 and 106 = 2 + 2 × 52.
     */
    public static String exerciseImage105 = "https://exercise-media.example/wp-content/uploads/2023/11/z105.gif";
    public static String stabilityImage51 = "https://exercise-media.example/wp-content/uploads/2023/11/est_51.gif";
    public static String resistanceBandImage24 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_24.gif";
    public static String medicineBallImage45 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_45.gif";
    public static String kettlebellImage37 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_37.gif";
    public static String swissBallImage33 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_33.gif";
    /**
     * From this block on there is one bosu field per block, resuming the low run at 12 and rising
     * through 23 before its numbers skip ahead slightly. The low run finally ends at bosuImage38,
     * the last field in the class.
     */
    public static String bosuImage12 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_12.gif";
    /**
     * bosuImage66 is the largest bosu number in the class, and it is the tenth field of the
     * ten-field block. The early bosu run, 39 upward from the top of the file, tops out here.
     */
    public static String bosuImage66 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_66.gif";

    public static String exerciseImage02 = "https://exercise-media.example/wp-content/uploads/2023/11/z02.gif";
    public static String exerciseImage54 = "https://exercise-media.example/wp-content/uploads/2023/11/z54.gif";
    public static String exerciseImage106 = "https://exercise-media.example/wp-content/uploads/2023/11/z106.gif";
    public static String stabilityImage52 = "https://exercise-media.example/wp-content/uploads/2023/11/est_52.gif";
    public static String resistanceBandImage25 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_25.gif";
    public static String medicineBallImage46 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_46.gif";
    public static String kettlebellImage38 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_38.gif";
    public static String swissBallImage34 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_34.gif";
    public static String bosuImage13 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_13.gif";

    /**
     * From this block to the end of the file, each block opens with an exercise pair 52 apart and
     * a stability pair 52 apart: 03 with 55 and 01 with 53 here, down to 26 with 78 and 24 with 76
     * in the last block.
     */
    public static String exerciseImage03 = "https://exercise-media.example/wp-content/uploads/2023/11/z03.gif";
    public static String exerciseImage55 = "https://exercise-media.example/wp-content/uploads/2023/11/z55.gif";
    /**
     * stabilityImage01 is the lowest stability number and maps to est_01.gif. Across the file the
     * stability fields cover 01 through 79: 01 to 24 in these late pairs, 25 to 27 and 77 to 79 in
     * the first three blocks, and 28 to 76 in between.
     */
    public static String stabilityImage01 = "https://exercise-media.example/wp-content/uploads/2023/11/est_01.gif";
    public static String stabilityImage53 = "https://exercise-media.example/wp-content/uploads/2023/11/est_53.gif";
    /**
     * With stability now taking two slots, the resistance band entry moves from fourth to fifth
     * place in the block. It still rises by one per block, 26 here to 32, before that slot passes
     * to a low medicine ball entry.
     */
    public static String resistanceBandImage26 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_26.gif";
    public static String medicineBallImage47 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_47.gif";
    public static String kettlebellImage39 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_39.gif";
    public static String swissBallImage35 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_35.gif";
    public static String bosuImage14 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_14.gif";
    
    public static String exerciseImage04 = "https://exercise-media.example/wp-content/uploads/2023/11/z04.gif";
    public static String exerciseImage56 = "https://exercise-media.example/wp-content/uploads/2023/11/z56.gif";
    public static String stabilityImage02 = "https://exercise-media.example/wp-content/uploads/2023/11/est_02.gif";
    public static String stabilityImage54 = "https://exercise-media.example/wp-content/uploads/2023/11/est_54.gif";
    public static String resistanceBandImage27 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_27.gif";
    public static String medicineBallImage48 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_48.gif";
    public static String kettlebellImage40 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_40.gif";
    public static String swissBallImage36 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_36.gif";
    public static String bosuImage15 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_15.gif";
    
    public static String exerciseImage05 = "https://exercise-media.example/wp-content/uploads/2023/11/z05.gif";
    public static String exerciseImage57 = "https://exercise-media.example/wp-content/uploads/2023/11/z57.gif";
    public static String stabilityImage03 = "https://exercise-media.example/wp-content/uploads/2023/11/est_03.gif";
    public static String stabilityImage55 = "https://exercise-media.example/wp-content/uploads/2023/11/est_55.gif";
    public static String resistanceBandImage28 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_28.gif";
    public static String medicineBallImage49 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_49.gif";
    public static String kettlebellImage42 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_42.gif";
    public static String swissBallImage37 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_37.gif";
    public static String bosuImage16 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_16.gif";
    
    public static String exerciseImage06 = "https://exercise-media.example/wp-content/uploads/2023/11/z06.gif";
    public static String exerciseImage58 = "https://exercise-media.example/wp-content/uploads/2023/11/z58.gif";
    public static String stabilityImage04 = "https://exercise-media.example/wp-content/uploads/2023/11/est_04.gif";
    public static String stabilityImage56 = "https://exercise-media.example/wp-content/uploads/2023/11/est_56.gif";
    public static String resistanceBandImage29 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_29.gif";
    public static String medicineBallImage50 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_50.gif";
    public static String kettlebellImage43 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_43.gif";
    public static String swissBallImage38 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_38.gif";
    public static String bosuImage17 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_17.gif";
    
    public static String exerciseImage07 = "https://exercise-media.example/wp-content/uploads/2023/11/z07.gif";
    public static String exerciseImage59 = "https://exercise-media.example/wp-content/uploads/2023/11/z59.gif";
    public static String stabilityImage05 = "https://exercise-media.example/wp-content/uploads/2023/11/est_05.gif";
    public static String stabilityImage57 = "https://exercise-media.example/wp-content/uploads/2023/11/est_57.gif";
    public static String resistanceBandImage30 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_30.gif";
    public static String medicineBallImage51 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_51.gif";
    public static String kettlebellImage44 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_44.gif";
    public static String swissBallImage39 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_39.gif";
    public static String bosuImage18 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_18.gif";
    
    public static String exerciseImage08 = "https://exercise-media.example/wp-content/uploads/2023/11/z08.gif";
    public static String exerciseImage60 = "https://exercise-media.example/wp-content/uploads/2023/11/z60.gif";
    public static String stabilityImage06 = "https://exercise-media.example/wp-content/uploads/2023/11/est_06.gif";
    public static String stabilityImage58 = "https://exercise-media.example/wp-content/uploads/2023/11/est_58.gif";
    public static String resistanceBandImage31 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_31.gif";
    public static String medicineBallImage52 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_52.gif";
    public static String kettlebellImage45 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_45.gif";
    public static String swissBallImage40 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_40.gif";
    public static String bosuImage19 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_19.gif";
    
    public static String exerciseImage09 = "https://exercise-media.example/wp-content/uploads/2023/11/z09.gif";
    public static String exerciseImage61 = "https://exercise-media.example/wp-content/uploads/2023/11/z61.gif";
    public static String stabilityImage07 = "https://exercise-media.example/wp-content/uploads/2023/11/est_07.gif";
    public static String stabilityImage59 = "https://exercise-media.example/wp-content/uploads/2023/11/est_59.gif";
    /**
     * resistanceBandImage32 is the last and highest band field; the band family covers 01 through
     * 32. In the next block the slot it used holds medicineBallImage01, so medicine ball occupies
     * two slots from there on for a while.
     */
    public static String resistanceBandImage32 = "https://exercise-media.example/wp-content/uploads/2023/11/bandas_32.gif";
    public static String medicineBallImage53 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_53.gif";
    public static String kettlebellImage47 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_47.gif";
    public static String swissBallImage41 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_41.gif";
    public static String bosuImage20 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_20.gif";
    
    public static String exerciseImage10 = "https://exercise-media.example/wp-content/uploads/2023/11/z10.gif";
    public static String exerciseImage62 = "https://exercise-media.example/wp-content/uploads/2023/11/z62.gif";
    public static String stabilityImage08 = "https://exercise-media.example/wp-content/uploads/2023/11/est_08.gif";
    public static String stabilityImage60 = "https://exercise-media.example/wp-content/uploads/2023/11/est_60.gif";
    /**
     * medicineBallImage01 pairs with medicineBallImage54 in this block, an offset of 53 rather
     * than the 52 used by the exercise and stability pairs. The pairing runs 02 with 55, 03 with
     * 56, and so on down to 10 with 63.
     */
    public static String medicineBallImage01 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_01.gif";
    public static String medicineBallImage54 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_54.gif";
    public static String kettlebellImage48 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_48.gif";
    public static String swissBallImage42 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_42.gif";
    public static String bosuImage21 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_21.gif";
    
    public static String exerciseImage11 = "https://exercise-media.example/wp-content/uploads/2023/11/z11.gif";
    public static String exerciseImage63 = "https://exercise-media.example/wp-content/uploads/2023/11/z63.gif";
    public static String stabilityImage09 = "https://exercise-media.example/wp-content/uploads/2023/11/est_09.gif";
    public static String stabilityImage61 = "https://exercise-media.example/wp-content/uploads/2023/11/est_61.gif";
    public static String medicineBallImage02 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_02.gif";
    public static String medicineBallImage55 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_55.gif";
    public static String kettlebellImage49 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_49.gif";
    public static String swissBallImage43 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_43.gif";
    public static String bosuImage22 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_22.gif";
    /**
     * From here there are no blank lines between blocks, but each block still has nine fields and
     * opens with an exercise pair 52 apart. exerciseImage12 and exerciseImage64 start the block
     * that follows bosuImage22, and that pattern is the way to find block edges below.
     */
    public static String exerciseImage12 = "https://exercise-media.example/wp-content/uploads/2023/11/z12.gif";
    public static String exerciseImage64 = "https://exercise-media.example/wp-content/uploads/2023/11/z64.gif";
    public static String stabilityImage10 = "https://exercise-media.example/wp-content/uploads/2023/11/est_10.gif";
    public static String stabilityImage62 = "https://exercise-media.example/wp-content/uploads/2023/11/est_62.gif";
    public static String medicineBallImage03 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_03.gif";
    public static String medicineBallImage56 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_56.gif";
    public static String kettlebellImage51 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_51.gif";
    public static String swissBallImage44 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_44.gif";
    public static String bosuImage23 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_23.gif";
    /**
     * Each family below keeps stepping by one per block: exerciseImage13 follows 12, stability 11
     * and 63 follow 10 and 62, and medicine ball 04 and 57 follow 03 and 56. The swiss ball and
     * bosu slots sometimes step by two instead.
     */
    public static String exerciseImage13 = "https://exercise-media.example/wp-content/uploads/2023/11/z13.gif";
    public static String exerciseImage65 = "https://exercise-media.example/wp-content/uploads/2023/11/z65.gif";
    public static String stabilityImage11 = "https://exercise-media.example/wp-content/uploads/2023/11/est_11.gif";
    public static String stabilityImage63 = "https://exercise-media.example/wp-content/uploads/2023/11/est_63.gif";
    public static String medicineBallImage04 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_04.gif";
    public static String medicineBallImage57 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_57.gif";
    public static String kettlebellImage52 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_52.gif";
    public static String swissBallImage45 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_45.gif";
    public static String bosuImage25 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_25.gif";
    public static String exerciseImage14 = "https://exercise-media.example/wp-content/uploads/2023/11/z14.gif";
    public static String exerciseImage66 = "https://exercise-media.example/wp-content/uploads/2023/11/z66.gif";
    public static String stabilityImage12 = "https://exercise-media.example/wp-content/uploads/2023/11/est_12.gif";
    public static String stabilityImage64 = "https://exercise-media.example/wp-content/uploads/2023/11/est_64.gif";
    public static String medicineBallImage05 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_05.gif";
    public static String medicineBallImage58 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_58.gif";
    public static String kettlebellImage53 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_53.gif";
    public static String swissBallImage47 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_47.gif";
    public static String bosuImage26 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_26.gif";
    public static String exerciseImage15 = "https://exercise-media.example/wp-content/uploads/2023/11/z15.gif";
    public static String exerciseImage67 = "https://exercise-media.example/wp-content/uploads/2023/11/z67.gif";
    public static String stabilityImage13 = "https://exercise-media.example/wp-content/uploads/2023/11/est_13.gif";
    public static String stabilityImage65 = "https://exercise-media.example/wp-content/uploads/2023/11/est_65.gif";
    public static String medicineBallImage06 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_06.gif";
    public static String medicineBallImage59 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_59.gif";
    public static String kettlebellImage55 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_55.gif";
    public static String swissBallImage48 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_48.gif";
    public static String bosuImage27 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_27.gif";
    public static String exerciseImage16 = "https://exercise-media.example/wp-content/uploads/2023/11/z16.gif";
    public static String exerciseImage68 = "https://exercise-media.example/wp-content/uploads/2023/11/z68.gif";
    public static String stabilityImage14 = "https://exercise-media.example/wp-content/uploads/2023/11/est_14.gif";
    public static String stabilityImage66 = "https://exercise-media.example/wp-content/uploads/2023/11/est_66.gif";
    public static String medicineBallImage07 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_07.gif";
    public static String medicineBallImage60 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_60.gif";
    public static String kettlebellImage56 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_56.gif";
    public static String swissBallImage51 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_51.gif";
    public static String bosuImage28 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_28.gif";
    public static String exerciseImage17 = "https://exercise-media.example/wp-content/uploads/2023/11/z17.gif";
    public static String exerciseImage69 = "https://exercise-media.example/wp-content/uploads/2023/11/z69.gif";
    public static String stabilityImage15 = "https://exercise-media.example/wp-content/uploads/2023/11/est_15.gif";
    public static String stabilityImage67 = "https://exercise-media.example/wp-content/uploads/2023/11/est_67.gif";
    public static String medicineBallImage08 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_08.gif";
    public static String medicineBallImage61 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_61.gif";
    public static String kettlebellImage57 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_57.gif";
    public static String swissBallImage52 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_52.gif";
    public static String bosuImage29 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_29.gif";
    public static String exerciseImage18 = "https://exercise-media.example/wp-content/uploads/2023/11/z18.gif";
    public static String exerciseImage70 = "https://exercise-media.example/wp-content/uploads/2023/11/z70.gif";
    public static String stabilityImage16 = "https://exercise-media.example/wp-content/uploads/2023/11/est_16.gif";
    public static String stabilityImage68 = "https://exercise-media.example/wp-content/uploads/2023/11/est_68.gif";
    public static String medicineBallImage09 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_09.gif";
    public static String medicineBallImage62 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_62.gif";
    public static String kettlebellImage58 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_58.gif";
    /**
     * trxImage01 begins the low trx run, which takes the slot swiss ball held in earlier blocks
     * and rises one per block to trxImage09 in the last block. The early trx run at the top starts
     * at trxImage10, so the two runs meet at 09 and 10.
     */
    public static String trxImage01 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_01.gif";
    public static String bosuImage30 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_30.gif";
    public static String exerciseImage19 = "https://exercise-media.example/wp-content/uploads/2023/11/z19.gif";
    public static String exerciseImage71 = "https://exercise-media.example/wp-content/uploads/2023/11/z71.gif";
    public static String stabilityImage17 = "https://exercise-media.example/wp-content/uploads/2023/11/est_17.gif";
    public static String stabilityImage69 = "https://exercise-media.example/wp-content/uploads/2023/11/est_69.gif";
    public static String medicineBallImage10 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_10.gif";
    public static String medicineBallImage63 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_63.gif";
    /**
     * kettlebellImage59 is the last early kettlebell entry before the block below, which holds two
     * kettlebell fields and one medicine ball field. Medicine ball drops back to a single slot
     * there and stays single to the end.
     */
    public static String kettlebellImage59 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_59.gif";
    public static String trxImage02 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_02.gif";
    public static String bosuImage31 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_31.gif";
    public static String exerciseImage20 = "https://exercise-media.example/wp-content/uploads/2023/11/z20.gif";
    public static String exerciseImage72 = "https://exercise-media.example/wp-content/uploads/2023/11/z72.gif";
    public static String stabilityImage18 = "https://exercise-media.example/wp-content/uploads/2023/11/est_18.gif";
    public static String stabilityImage70 = "https://exercise-media.example/wp-content/uploads/2023/11/est_70.gif";
    public static String medicineBallImage11 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_11.gif";
    /**
     * kettlebellImage01 and kettlebellImage60 share one block, the only block with two kettlebell
     * fields and no swiss ball field. 60 is the highest kettlebell number, and 01 begins a low run
     * that rises one per block to kettlebellImage07.
     */
    public static String kettlebellImage01 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_01.gif";
    public static String kettlebellImage60 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_60.gif";
    public static String trxImage03 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_03.gif";
    public static String bosuImage32 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_32.gif";
    public static String exerciseImage21 = "https://exercise-media.example/wp-content/uploads/2023/11/z21.gif";
    public static String exerciseImage73 = "https://exercise-media.example/wp-content/uploads/2023/11/z73.gif";
    public static String stabilityImage19 = "https://exercise-media.example/wp-content/uploads/2023/11/est_19.gif";
    public static String stabilityImage71 = "https://exercise-media.example/wp-content/uploads/2023/11/est_71.gif";
    public static String medicineBallImage12 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_12.gif";
    public static String kettlebellImage02 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_02.gif";
    /**
     * swissBallImage01 begins the low swiss ball run, one per block down to swissBallImage06 in
     * the last block. The early run at the top starts at swissBallImage07, so the two runs meet
     * there.
     */
    public static String swissBallImage01 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_01.gif";
    public static String trxImage04 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_04.gif";
    public static String bosuImage33 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_33.gif";
    public static String exerciseImage22 = "https://exercise-media.example/wp-content/uploads/2023/11/z22.gif";
    public static String exerciseImage74 = "https://exercise-media.example/wp-content/uploads/2023/11/z74.gif";
    public static String stabilityImage20 = "https://exercise-media.example/wp-content/uploads/2023/11/est_20.gif";
    public static String stabilityImage72 = "https://exercise-media.example/wp-content/uploads/2023/11/est_72.gif";
    public static String medicineBallImage13 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_13.gif";
    public static String kettlebellImage03 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_03.gif";
    public static String swissBallImage02 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_02.gif";
    public static String trxImage05 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_05.gif";
    public static String bosuImage34 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_34.gif";
    /**
     * The field names use English family words, but the file prefixes use other words: mbalon_ for
     * medicineBall, bandas_ for resistanceBand, est_ for stability, kett_ for kettlebell and z for
     * exercise. A search by file name must use the prefix, not the word in the field name.
     */
    public static String exerciseImage23 = "https://exercise-media.example/wp-content/uploads/2023/11/z23.gif";
    public static String exerciseImage75 = "https://exercise-media.example/wp-content/uploads/2023/11/z75.gif";
    public static String stabilityImage21 = "https://exercise-media.example/wp-content/uploads/2023/11/est_21.gif";
    public static String stabilityImage73 = "https://exercise-media.example/wp-content/uploads/2023/11/est_73.gif";
    public static String medicineBallImage14 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_14.gif";
    public static String kettlebellImage04 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_04.gif";
    public static String swissBallImage03 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_03.gif";
    public static String trxImage06 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_06.gif";
    public static String bosuImage35 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_35.gif";
    public static String exerciseImage24 = "https://exercise-media.example/wp-content/uploads/2023/11/z24.gif";
    public static String exerciseImage76 = "https://exercise-media.example/wp-content/uploads/2023/11/z76.gif";
    public static String stabilityImage22 = "https://exercise-media.example/wp-content/uploads/2023/11/est_22.gif";
    public static String stabilityImage74 = "https://exercise-media.example/wp-content/uploads/2023/11/est_74.gif";
    public static String medicineBallImage15 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_15.gif";
    public static String kettlebellImage05 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_05.gif";
    public static String swissBallImage04 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_04.gif";
    public static String trxImage07 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_07.gif";
    public static String bosuImage36 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_36.gif";
    public static String exerciseImage25 = "https://exercise-media.example/wp-content/uploads/2023/11/z25.gif";
    public static String exerciseImage77 = "https://exercise-media.example/wp-content/uploads/2023/11/z77.gif";
    public static String stabilityImage23 = "https://exercise-media.example/wp-content/uploads/2023/11/est_23.gif";
    public static String stabilityImage75 = "https://exercise-media.example/wp-content/uploads/2023/11/est_75.gif";
    public static String medicineBallImage16 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_16.gif";
    public static String kettlebellImage06 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_06.gif";
    public static String swissBallImage05 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_05.gif";
    public static String trxImage08 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_08.gif";
    public static String bosuImage37 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_37.gif";
    
    /**
     * This last block holds, family by family, numbers exactly one less than the first block's:
     * exercise 26 and 78 against 27 and 79, stability 24 and 76 against 25 and 77, medicine ball
     * 17 against 18, kettlebell 07 against 08, swiss 06 against 07, trx 09 against 10, and bosu 38
     * against 39.
     */
    public static String exerciseImage26 = "https://exercise-media.example/wp-content/uploads/2023/11/z26.gif";
    public static String exerciseImage78 = "https://exercise-media.example/wp-content/uploads/2023/11/z78.gif";
    public static String stabilityImage24 = "https://exercise-media.example/wp-content/uploads/2023/11/est_24.gif";
    public static String stabilityImage76 = "https://exercise-media.example/wp-content/uploads/2023/11/est_76.gif";
    /**
     * medicineBallImage17 ends the low medicine ball run that began with medicineBallImage01. The
     * early run at the top of the class starts at medicineBallImage18, so the two runs meet at 17
     * and 18.
     */
    public static String medicineBallImage17 = "https://exercise-media.example/wp-content/uploads/2023/11/mbalon_17.gif";
    public static String kettlebellImage07 = "https://exercise-media.example/wp-content/uploads/2023/11/kett_07.gif";
    public static String swissBallImage06 = "https://exercise-media.example/wp-content/uploads/2023/11/swiss_06.gif";
    public static String trxImage09 = "https://exercise-media.example/wp-content/uploads/2023/11/trx_09.gif";
    /**
     * bosuImage38 is the last field declared, and the bosu numbering continues from it at
     * bosuImage39, which closes the first block. A sequence that reads the fields in numeric order
     * has to jump from the bottom of the class back to the top at this point.
     */
    public static String bosuImage38 = "https://exercise-media.example/wp-content/uploads/2023/11/bosu_38.gif";
}
