/*
 * Holds two kinds of static data and no behaviour: a long run of int fields whose values lie
 * between 0 and 64, followed by a long run of int arrays filled with large fixed integers. The
 * class is abstract and declares only static members, so everything is read through the class name
 * and it is never instantiated directly. All fields are public, static and not final, and each
 * array is created once by its initializer when the class is first initialized, so every reader
 * shares the same instance. The small ints work as positions into the arrays, but array lengths
 * range from zero to well over a hundred, so whether a given int is a valid index depends entirely
 * on which array it is applied to.
 */
package app.res;

// Attribute resource id arrays and the index constants used with them.
public abstract class ResourceIds {

    /**
     * A plain static int, not final, so it is not a compile-time constant: javac does not copy its
     * value into other classes, every read fetches the current field value at run time, and it
     * cannot serve as a switch case label. Its value 28 is the last valid index of ARRAY_1, which
     * has 29 entries.
     */
    public static int CONST_1 = 28;
    public static int CONST_2 = 6;
    public static int CONST_3 = 2;
    public static int CONST_4 = 3;
    public static int CONST_5 = 12;
    public static int CONST_6 = 47;
    public static int CONST_7 = 29;
    public static int CONST_8 = 7;
    public static int CONST_9 = 3;
    public static int CONST_10 = 4;
    public static int CONST_11 = 14;
    public static int CONST_12 = 48;
    public static int CONST_13 = 30;
    /**
     * First of many fields set to 0. Since these are bare ints, fields with equal values cannot be
     * told apart once read. 0 is a valid index into every non-empty array here, but not into
     * ARRAY_4, which has no entries.
     */
    public static int CONST_14 = 0;
    public static int CONST_15 = 8;
    public static int CONST_16 = 4;
    public static int CONST_17 = 5;
    public static int CONST_18 = 49;
    public static int CONST_19 = 31;
    public static int CONST_20 = 1;
    public static int CONST_21 = 9;
    public static int CONST_22 = 5;
    public static int CONST_23 = 6;
    public static int CONST_24 = 0;
    public static int CONST_25 = 50;
    public static int CONST_26 = 0;
    public static int CONST_27 = 32;
    public static int CONST_28 = 2;
    public static int CONST_29 = 6;
    public static int CONST_30 = 7;
    public static int CONST_31 = 51;
    public static int CONST_32 = 1;
    public static int CONST_33 = 33;
    public static int CONST_34 = 0;
    public static int CONST_35 = 7;
    public static int CONST_36 = 0;
    public static int CONST_37 = 52;
    public static int CONST_38 = 2;
    public static int CONST_39 = 34;
    public static int CONST_40 = 1;
    public static int CONST_41 = 8;
    public static int CONST_42 = 1;
    public static int CONST_43 = 53;
    public static int CONST_44 = 3;
    public static int CONST_45 = 35;
    public static int CONST_46 = 2;
    public static int CONST_47 = 9;
    public static int CONST_48 = 2;
    public static int CONST_49 = 54;
    public static int CONST_50 = 4;
    public static int CONST_51 = 36;
    public static int CONST_52 = 3;
    public static int CONST_53 = 10;
    public static int CONST_54 = 3;
    /**
     * The values in this stretch climb 52, 53, 54 and then jump to 57. No field in this class
     * holds 55 or 56.
     */
    public static int CONST_55 = 57;
    public static int CONST_56 = 5;
    public static int CONST_57 = 37;
    public static int CONST_58 = 4;
    public static int CONST_59 = 11;
    public static int CONST_60 = 4;
    public static int CONST_61 = 58;
    public static int CONST_62 = 6;
    public static int CONST_63 = 39;
    public static int CONST_64 = 5;
    public static int CONST_65 = 12;
    public static int CONST_66 = 5;
    public static int CONST_67 = 59;
    public static int CONST_68 = 7;
    public static int CONST_69 = 40;
    public static int CONST_70 = 6;
    public static int CONST_71 = 13;
    public static int CONST_72 = 6;
    public static int CONST_73 = 60;
    public static int CONST_74 = 8;
    public static int CONST_75 = 41;
    public static int CONST_76 = 7;
    public static int CONST_77 = 14;
    public static int CONST_78 = 7;
    public static int CONST_79 = 61;
    public static int CONST_80 = 9;
    public static int CONST_81 = 8;
    public static int CONST_82 = 15;
    public static int CONST_83 = 8;
    public static int CONST_84 = 62;
    public static int CONST_85 = 10;
    public static int CONST_86 = 0;
    public static int CONST_87 = 9;
    public static int CONST_88 = 16;
    public static int CONST_89 = 0;
    public static int CONST_90 = 9;
    public static int CONST_91 = 63;
    public static int CONST_92 = 11;
    public static int CONST_93 = 1;
    public static int CONST_94 = 17;
    public static int CONST_95 = 1;
    public static int CONST_96 = 10;
    /**
     * The largest value among these int fields. As an index it fits only arrays of at least 65
     * entries, such as ARRAY_120, where 64 is exactly the last position. Against a shorter array
     * such as ARRAY_1, with 29 entries, it throws ArrayIndexOutOfBoundsException.
     */
    public static int CONST_97 = 64;
    public static int CONST_98 = 12;
    public static int CONST_99 = 2;
    public static int CONST_100 = 18;
    public static int CONST_101 = 2;
    public static int CONST_102 = 11;
    public static int CONST_103 = 13;
    public static int CONST_104 = 3;
    public static int CONST_105 = 0;
    public static int CONST_106 = 19;
    public static int CONST_107 = 3;
    public static int CONST_108 = 12;
    public static int CONST_109 = 0;
    public static int CONST_110 = 14;
    public static int CONST_111 = 4;
    public static int CONST_112 = 1;
    public static int CONST_113 = 20;
    public static int CONST_114 = 4;
    public static int CONST_115 = 13;
    public static int CONST_116 = 1;
    public static int CONST_117 = 15;
    public static int CONST_118 = 5;
    public static int CONST_119 = 5;
    public static int CONST_120 = 14;
    public static int CONST_121 = 2;
    public static int CONST_122 = 16;
    public static int CONST_123 = 6;
    public static int CONST_124 = 0;
    public static int CONST_125 = 6;
    public static int CONST_126 = 15;
    public static int CONST_127 = 1;
    public static int CONST_128 = 7;
    public static int CONST_129 = 16;
    public static int CONST_130 = 0;
    public static int CONST_131 = 8;
    public static int CONST_132 = 17;
    public static int CONST_133 = 0;
    public static int CONST_134 = 0;
    public static int CONST_135 = 9;
    public static int CONST_136 = 18;
    public static int CONST_137 = 0;
    public static int CONST_138 = 1;
    public static int CONST_139 = 0;
    public static int CONST_140 = 1;
    public static int CONST_141 = 10;
    public static int CONST_142 = 19;
    public static int CONST_143 = 1;
    public static int CONST_144 = 1;
    public static int CONST_145 = 0;
    public static int CONST_146 = 11;
    public static int CONST_147 = 20;
    public static int CONST_148 = 2;
    public static int CONST_149 = 0;
    public static int CONST_150 = 2;
    public static int CONST_151 = 0;
    public static int CONST_152 = 12;
    public static int CONST_153 = 21;
    public static int CONST_154 = 3;
    public static int CONST_155 = 1;
    public static int CONST_156 = 3;
    public static int CONST_157 = 1;
    public static int CONST_158 = 13;
    public static int CONST_159 = 22;
    public static int CONST_160 = 4;
    public static int CONST_161 = 2;
    public static int CONST_162 = 4;
    public static int CONST_163 = 2;
    public static int CONST_164 = 14;
    public static int CONST_165 = 23;
    public static int CONST_166 = 5;
    public static int CONST_167 = 5;
    public static int CONST_168 = 15;
    public static int CONST_169 = 24;
    public static int CONST_170 = 6;
    public static int CONST_171 = 6;
    public static int CONST_172 = 0;
    public static int CONST_173 = 0;
    public static int CONST_174 = 16;
    public static int CONST_175 = 25;
    public static int CONST_176 = 7;
    public static int CONST_177 = 7;
    public static int CONST_178 = 1;
    public static int CONST_179 = 17;
    public static int CONST_180 = 26;
    public static int CONST_181 = 8;
    public static int CONST_182 = 8;
    public static int CONST_183 = 2;
    public static int CONST_184 = 0;
    public static int CONST_185 = 18;
    public static int CONST_186 = 27;
    public static int CONST_187 = 9;
    public static int CONST_188 = 9;
    public static int CONST_189 = 19;
    public static int CONST_190 = 28;
    public static int CONST_191 = 10;
    public static int CONST_192 = 10;
    public static int CONST_193 = 20;
    public static int CONST_194 = 29;
    public static int CONST_195 = 11;
    public static int CONST_196 = 11;
    public static int CONST_197 = 0;
    public static int CONST_198 = 0;
    public static int CONST_199 = 21;
    public static int CONST_200 = 30;
    public static int CONST_201 = 12;
    public static int CONST_202 = 12;
    public static int CONST_203 = 1;
    public static int CONST_204 = 1;
    public static int CONST_205 = 22;
    public static int CONST_206 = 31;
    public static int CONST_207 = 13;
    public static int CONST_208 = 13;
    public static int CONST_209 = 2;
    public static int CONST_210 = 2;
    public static int CONST_211 = 23;
    public static int CONST_212 = 32;
    public static int CONST_213 = 14;
    public static int CONST_214 = 14;
    public static int CONST_215 = 3;
    public static int CONST_216 = 24;
    public static int CONST_217 = 33;
    public static int CONST_218 = 15;
    public static int CONST_219 = 15;
    public static int CONST_220 = 4;
    public static int CONST_221 = 25;
    public static int CONST_222 = 34;
    public static int CONST_223 = 16;
    public static int CONST_224 = 16;
    public static int CONST_225 = 5;
    public static int CONST_226 = 35;
    public static int CONST_227 = 17;
    public static int CONST_228 = 19;
    public static int CONST_229 = 6;
    public static int CONST_230 = 0;
    public static int CONST_231 = 36;
    public static int CONST_232 = 18;
    public static int CONST_233 = 20;
    public static int CONST_234 = 7;
    public static int CONST_235 = 1;
    public static int CONST_236 = 37;
    public static int CONST_237 = 19;
    public static int CONST_238 = 0;
    public static int CONST_239 = 8;
    public static int CONST_240 = 2;
    public static int CONST_241 = 38;
    public static int CONST_242 = 20;
    public static int CONST_243 = 1;
    public static int CONST_244 = 0;
    public static int CONST_245 = 9;
    public static int CONST_246 = 3;
    public static int CONST_247 = 39;
    public static int CONST_248 = 0;
    public static int CONST_249 = 21;
    public static int CONST_250 = 1;
    public static int CONST_251 = 4;
    public static int CONST_252 = 40;
    public static int CONST_253 = 1;
    public static int CONST_254 = 22;
    public static int CONST_255 = 2;
    public static int CONST_256 = 5;
    public static int CONST_257 = 41;
    public static int CONST_258 = 2;
    public static int CONST_259 = 23;
    public static int CONST_260 = 0;
    public static int CONST_261 = 6;
    public static int CONST_262 = 42;
    public static int CONST_263 = 3;
    public static int CONST_264 = 24;
    public static int CONST_265 = 1;
    public static int CONST_266 = 7;
    public static int CONST_267 = 43;
    public static int CONST_268 = 4;
    public static int CONST_269 = 25;
    public static int CONST_270 = 0;
    public static int CONST_271 = 2;
    public static int CONST_272 = 0;
    public static int CONST_273 = 8;
    public static int CONST_274 = 44;
    public static int CONST_275 = 5;
    public static int CONST_276 = 26;
    public static int CONST_277 = 1;
    public static int CONST_278 = 3;
    public static int CONST_279 = 0;
    public static int CONST_280 = 1;
    public static int CONST_281 = 9;
    public static int CONST_282 = 45;
    public static int CONST_283 = 6;
    public static int CONST_284 = 27;
    public static int CONST_285 = 4;
    public static int CONST_286 = 1;
    public static int CONST_287 = 2;
    public static int CONST_288 = 10;
    /**
     * The last of the int fields. Static initializers run in textual order, so every int above is
     * assigned before any of the arrays below is created.
     */
    public static int CONST_289 = 46;


    /**
     * Holds 29 entries, so valid indexes run from 0 to 28, and index 28 returns 2130969570. The
     * values are in ascending order. Adding a new value at its sorted place shifts every later
     * entry up one slot, and any stored index past that point would then select a different value.
     */
    public static int[] ARRAY_1 = new int[]
        { 
        2130968647, 2130968654, 2130968655, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968869, 2130968887, 2130968888, 2130968912, 2130969001, 2130969008, 2130969016, 2130969017, 2130969020, 2130969039, 2130969059, 2130969177, 2130969273, 2130969324, 2130969331, 2130969332, 2130969448, 2130969452, 2130969558, 2130969570 };





    /**
     * A single entry, so only index 0 is valid and ARRAY_2[0] is 16842931; index 1 or any negative
     * index throws ArrayIndexOutOfBoundsException. The same value also opens ARRAY_40 and
     * ARRAY_62, but each array is a separate object, so writing ARRAY_2[0] leaves those untouched.
     */
    public static int[] ARRAY_2 = new int[]
        { 
        16842931 };





    /**
     * One entry, 16843071, the same value found at index 0 of ARRAY_25. As with every array field
     * here, reassigning ARRAY_3 to a new array changes what later reads see, while code that
     * already copied the old reference keeps reading the old array.
     */
    public static int[] ARRAY_3 = new int[]
        { 
        16843071 };





    /**
     * An empty array of length 0. A loop over it runs zero times, and any index at all, including
     * 0, throws ArrayIndexOutOfBoundsException, so indexing into it needs a length check first.
     */
    public static int[] ARRAY_4 = new int[]
        { 
               };





    /**
     * Six entries, five of which also appear in ARRAY_1: 2130968647, 2130968654, 2130969001,
     * 2130969452 and 2130969570. Only 2130968786 is unique to this array. Shared values sit at
     * different positions, for example 2130969001 is index 3 here but index 13 in ARRAY_1.
     */
    public static int[] ARRAY_5 = new int[]
        { 
        2130968647, 2130968654, 2130968786, 2130969001, 2130969452, 2130969570 };





    /**
     * Two ascending entries, 2130968933 at index 0 and 2130969045 at index 1; any larger index is
     * out of range.
     */
    public static int[] ARRAY_6 = new int[]
        { 
        2130968933, 2130969045 };





    /**
     * Eight ascending entries: one value from the smaller range, then seven larger ones.
     * ARRAY_7[0] is 16842994 and ARRAY_7[7] is 2130969409.
     */
    public static int[] ARRAY_7 = new int[]
        { 
        16842994, 2130968709, 2130968710, 2130969166, 2130969167, 2130969269, 2130969397, 2130969409 };





    /**
     * The same six values in the same order as ARRAY_111, but a distinct array object. ARRAY_8 ==
     * ARRAY_111 is false while java.util.Arrays.equals(ARRAY_8, ARRAY_111) is true, and a write
     * through one is not seen through the other.
     */
    public static int[] ARRAY_8 = new int[]
        { 
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };





    /**
     * Two entries. The second, 16843161, is also the first entry of ARRAY_10 and the only entry of
     * ARRAY_112.
     */
    public static int[] ARRAY_9 = new int[]
        { 
        16842960, 16843161 };





    /**
     * Four ascending entries. Index 0 holds 16843161, shared with ARRAY_9 and ARRAY_112, and
     * indexes 1 to 3 hold 16843849, 16843850 and 16843851.
     */
    public static int[] ARRAY_10 = new int[]
        { 
        16843161, 16843849, 16843850, 16843851 };





    public static int[] ARRAY_11 = new int[]
        { 
        16842964, 16843919, 16844096, 2130968912, 2130968934, 2130969156, 2130969157, 2130969442 };





    public static int[] ARRAY_12 = new int[]
        { 
        2130969436, 2130969437, 2130969439, 2130969440 };





    public static int[] ARRAY_13 = new int[]
        { 
        2130969153, 2130969154 };





    public static int[] ARRAY_14 = new int[]
        { 
        16843033, 2130969427, 2130969556, 2130969557 };





    public static int[] ARRAY_15 = new int[]
        { 
        16843074, 2130969551, 2130969552, 2130969553 };





    public static int[] ARRAY_16 = new int[]
        { 
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };





    /**
     * Twenty-one entries. The last four, 2130968980, 2130968989, 2130969493 and 2130969527, match
     * the last four of ARRAY_118 in the same order. They sit at indexes 17 to 20 here and at 12 to
     * 15 there, so the same value needs a different index in each array.
     */
    public static int[] ARRAY_17 = new int[]
        { 
        16842804, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968896, 2130968897, 2130968898, 2130968899, 2130968901, 2130968902, 2130968903, 2130968904, 2130968958, 2130968980, 2130968989, 2130969083, 2130969159, 2130969493, 2130969527 };





    /**
     * One of the longest arrays here, with more than a hundred entries: two smaller values first,
     * then a long ascending run with many consecutive stretches, such as 2130968579 up to
     * 2130968591 at indexes 2 to 14. Inside such a stretch the value equals 2130968579 plus the
     * index minus 2, but that rule breaks at each gap, for instance where 2130968592 is skipped.
     */
    public static int[] ARRAY_18 = new int[]
        { 
        16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968618, 2130968619, 2130968620, 2130968621, 2130968638, 2130968682, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968712, 2130968713, 2130968735, 2130968744, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968807, 2130968808, 2130968815, 2130968840, 2130968884, 2130968885, 2130968886, 2130968889, 2130968891, 2130968906, 2130968907, 2130968909, 2130968910, 2130968911, 2130969016, 2130969033, 2130969162, 2130969163, 2130969164, 2130969165, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969298, 2130969299, 2130969300, 2130969323, 2130969325, 2130969339, 2130969342, 2130969343, 2130969344, 2130969377, 2130969378, 2130969379, 2130969380, 2130969419, 2130969420, 2130969460, 2130969504, 2130969506, 2130969507, 2130969508, 2130969510, 2130969511, 2130969512, 2130969513, 2130969521, 2130969522, 2130969572, 2130969573, 2130969574, 2130969575, 2130969612, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635 };





    public static int[] ARRAY_19 = new int[]
        { 
        2130968648, 2130968658, 2130968660, 2130969018, 2130969210, 2130969279, 2130969610 };





    public static int[] ARRAY_20 = new int[]
        { 
        16843065, 2130969006, 2130969040, 2130969221, 2130969390, 2130969392, 2130969585, 2130969588, 2130969590 };





    /**
     * Eleven entries ending with 2130969291, 2130969293 and 2130969294 at indexes 8 to 10, which
     * are the first three values of ARRAY_54. The fourth value of ARRAY_54, 2130969297, is not in
     * this array.
     */
    public static int[] ARRAY_21 = new int[]
        { 
        2130968656, 2130968912, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130969009, 2130969291, 2130969293, 2130969294 };





    public static int[] ARRAY_22 = new int[]
        { 
        2130969054 };





    /**
     * Eighteen entries. Indexes 12 to 15 hold 2130969291, 2130969293, 2130969294 and 2130969297,
     * exactly the contents of ARRAY_54 in order, so ARRAY_23[12 + i] equals ARRAY_54[i] for i from
     * 0 to 3. Indexes 16 and 17 hold 2130969384 and 2130969387, the pair that forms ARRAY_75.
     */
    public static int[] ARRAY_23 = new int[]
        { 
        16843039, 16843840, 2130968656, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968675, 2130968676, 2130968677, 2130968995, 2130969291, 2130969293, 2130969294, 2130969297, 2130969384, 2130969387 };





    public static int[] ARRAY_24 = new int[]
        { 
        2130968622 };





    /**
     * Thirteen entries. 2130968831 and 2130968832 at indexes 8 and 9, and 2130968834, 2130968835
     * and 2130968837 at indexes 10 to 12, also appear in ARRAY_105. That array additionally holds
     * 2130968833 and 2130968836 between them, so each shared value sits at a different index
     * there.
     */
    public static int[] ARRAY_25 = new int[]
        { 
        16843071, 16843072, 2130968716, 2130968717, 2130968718, 2130968720, 2130968721, 2130968722, 2130968831, 2130968832, 2130968834, 2130968835, 2130968837 };





    /**
     * Forty-two entries: seven from the smaller range at indexes 0 to 6, then thirty-five larger
     * ones, ascending throughout. The last valid index is 41.
     */
    public static int[] ARRAY_26 = new int[]
        { 
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968738, 2130968739, 2130968742, 2130968743, 2130968745, 2130968746, 2130968747, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968760, 2130968761, 2130968762, 2130968764, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968925, 2130969007, 2130969021, 2130969025, 2130969360, 2130969384, 2130969387, 2130969394, 2130969523, 2130969532 };





    /**
     * Seven entries that share 2130969381 and 2130969411 with ARRAY_69. Between those two, this
     * array also holds 2130969410, which ARRAY_69 lacks.
     */
    public static int[] ARRAY_27 = new int[]
        { 
        2130968737, 2130968756, 2130968757, 2130968758, 2130969381, 2130969410, 2130969411 };





    public static int[] ARRAY_28 = new int[]
        { 
        2130969041, 2130969043, 2130969044 };





    public static int[] ARRAY_29 = new int[]
        { 
        2130968775, 2130968778 };





    /**
     * Three entries. The middle one, 2130969202, is the sole entry of ARRAY_97.
     */
    public static int[] ARRAY_30 = new int[]
        { 
        2130968776, 2130969202, 2130969382 };





    public static int[] ARRAY_31 = new int[]
        { 
        2130968790, 2130968791, 2130968838, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942, 2130968945, 2130968991, 2130969213, 2130969367, 2130969369, 2130969443, 2130969558, 2130969560, 2130969561, 2130969571 };





    public static int[] ARRAY_32 = new int[]
        { 
        2130969091, 2130969092 };





    /**
     * Five entries: three from the smaller range, then 2130968623 and 2130969079. Index 0,
     * 16843173, is also the first entry of ARRAY_52.
     */
    public static int[] ARRAY_33 = new int[]
        { 
        16843173, 16843551, 16844359, 2130968623, 2130969079 };





    public static int[] ARRAY_34 = new int[]
        { 
        16843015, 2130968707, 2130968714, 2130968715 };





    /**
     * A long array: 27 smaller values first, then a long ascending run of larger ones. Much of
     * that run, from 2130969093 onward, also appears in ARRAY_36, ARRAY_38 and ARRAY_60, but each
     * of those arrays adds or skips a few values, so equal values do not share an index. ARRAY_38
     * skips 2130969111 and ARRAY_60 skips 2130969127, both of which are present here.
     */
    public static int[] ARRAY_35 = new int[]
        { 
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968627, 2130968664, 2130968665, 2130968666, 2130968734, 2130968820, 2130968821, 2130968895, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969151, 2130969155, 2130969254, 2130969255, 2130969306, 2130969313, 2130969321, 2130969333, 2130969334, 2130969335, 2130969593, 2130969595, 2130969597, 2130969617 };





    /**
     * Shares most of its larger values with ARRAY_35, but it has 25 smaller values at the head
     * rather than 27 and adds some larger ones of its own. As a result, 2130969093 is at index 56
     * here but at index 54 in ARRAY_35.
     */
    public static int[] ARRAY_36 = new int[]
        { 
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968664, 2130968665, 2130968666, 2130968734, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968817, 2130968820, 2130968821, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130969085, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969151, 2130969152, 2130969155 };





    public static int[] ARRAY_37 = new int[]
        { 
        2130968823, 2130969317 };





    /**
     * Close to ARRAY_35 in content but not identical: it adds values such as 16843189, 16843190
     * and 2130968576, and skips 2130969111 and 2130969134. An index computed against ARRAY_35
     * therefore lands on a different value here.
     */
    public static int[] ARRAY_38 = new int[]
        { 
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968576, 2130968626, 2130968627, 2130968664, 2130968665, 2130968666, 2130968734, 2130968820, 2130968821, 2130968883, 2130968895, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969135, 2130969136, 2130969137, 2130969138, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969151, 2130969155, 2130969254, 2130969255, 2130969306, 2130969313, 2130969321, 2130969335, 2130969595, 2130969597 };





    public static int[] ARRAY_39 = new int[]
        { 
        2130969078, 2130969441 };





    public static int[] ARRAY_40 = new int[]
        { 
        16842931, 2130969088, 2130969089, 2130969090, 2130969139, 2130969149, 2130969150 };





    public static int[] ARRAY_41 = new int[]
        { 
        2130968636, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968870, 2130968871, 2130968872, 2130969219 };





    public static int[] ARRAY_42 = new int[]
        { 
        2130968633, 2130968634, 2130968661, 2130968793, 2130968900, 2130968994, 2130969418, 2130969539 };





    public static int[] ARRAY_43 = new int[]
        { 
        2130968789, 2130968912, 2130968943, 2130969007, 2130969394, 2130969407 };





    /**
     * Two entries. Index 0, 2130968667, is also the single entry of ARRAY_46.
     */
    public static int[] ARRAY_44 = new int[]
        { 
        2130968667, 2130968668 };





    public static int[] ARRAY_45 = new int[]
        { 
        16842766, 2130968656, 2130968657, 2130968681, 2130968912, 2130968925, 2130968951, 2130968952, 2130969007, 2130969019, 2130969212, 2130969330, 2130969360, 2130969384, 2130969387, 2130969394, 2130969605 };





    public static int[] ARRAY_46 = new int[]
        { 
        2130968667 };





    public static int[] ARRAY_47 = new int[]
        { 
        2130969068, 2130969160 };





    /**
     * Seven consecutive values, 2130968981 through 2130968987, so ARRAY_48[i] equals 2130968981 +
     * i for i from 0 to 6; for example, index 4 gives 2130968985.
     */
    public static int[] ARRAY_48 = new int[]
        { 
        2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968987 };





    public static int[] ARRAY_49 = new int[]
        { 
        16844082, 16844083, 16844095, 16844143, 16844144, 2130968979, 2130968988, 2130968989, 2130968990, 2130969602 };





    public static int[] ARRAY_50 = new int[]
        { 
        16843017, 16843264, 2130968992 };





    public static int[] ARRAY_51 = new int[]
        { 
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };





    /**
     * Two entries. Index 0, 16843173, equals ARRAY_33[0].
     */
    public static int[] ARRAY_52 = new int[]
        { 
        16843173, 16844052 };





    public static int[] ARRAY_53 = new int[]
        { 
        2130968625, 2130968678, 2130968700, 2130968839, 2130968860, 2130969034, 2130969035, 2130969036, 2130969037, 2130969289, 2130969362, 2130969363, 2130969364, 2130969619 };





    /**
     * Four entries with gaps in the sequence: 2130969292, 2130969295 and 2130969296 are absent.
     * The values therefore cannot be derived from a start value plus the index; index 3 is
     * 2130969297, not 2130969294.
     */
    public static int[] ARRAY_54 = new int[]
        { 
        2130969291, 2130969293, 2130969294, 2130969297 };





    public static int[] ARRAY_55 = new int[]
        { 
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968862, 2130968993, 2130969254, 2130969256, 2130969593, 2130969595, 2130969597 };





    /**
     * The first sixteen entries, at indexes 0 to 15, match ARRAY_58 exactly. From index 16 the two
     * arrays are offset by one value, 2130969621 to 2130969625 here against 2130969620 to
     * 2130969624 there. The same index above 15 thus selects neighbouring but different values,
     * for example index 16 gives 2130969621 here and 2130969620 in ARRAY_58.
     */
    public static int[] ARRAY_56 = new int[]
        { 
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968862, 2130968993, 2130969254, 2130969256, 2130969595, 2130969597, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625 };





    public static int[] ARRAY_57 = new int[]
        { 
        2130968862, 2130968895, 2130968993, 2130969076, 2130969256, 2130969306, 2130969308, 2130969309, 2130969310, 2130969311, 2130969412, 2130969595 };





    /**
     * Twenty-one entries, the same length as ARRAY_56 and identical to it up to index 15. Its tail
     * starts one value lower, at 2130969620, so its last entry at index 20 is 2130969624 where
     * ARRAY_56 has 2130969625.
     */
    public static int[] ARRAY_58 = new int[]
        { 
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968862, 2130968993, 2130969254, 2130969256, 2130969595, 2130969597, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624 };





    public static int[] ARRAY_59 = new int[]
        { 
        2130968993, 2130969256, 2130969257, 2130969258, 2130969281, 2130969283, 2130969284, 2130969599, 2130969600, 2130969601, 2130969614, 2130969615, 2130969616 };





    /**
     * Nine smaller values, then a long ascending run largely shared with ARRAY_35. It ends with
     * 2130969211, 2130969215, 2130969220 and 2130969224, values that none of ARRAY_35, ARRAY_36 or
     * ARRAY_38 contain.
     */
    public static int[] ARRAY_60 = new int[]
        { 
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968664, 2130968665, 2130968666, 2130968734, 2130968820, 2130968821, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969151, 2130969155, 2130969211, 2130969215, 2130969220, 2130969224 };





    public static int[] ARRAY_61 = new int[]
        { 
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968888, 2130968890, 2130969216, 2130969393 };





    /**
     * Four entries. Index 0 holds 16842931, the single value of ARRAY_2. It is followed by
     * 16842996 and 16842997, a pair also found in ARRAY_35, ARRAY_36, ARRAY_38 and ARRAY_60.
     */
    public static int[] ARRAY_62 = new int[]
        { 
        16842931, 16842996, 16842997, 16843137 };





    public static int[] ARRAY_63 = new int[]
        { 
        2130969038, 2130969042 };





    public static int[] ARRAY_64 = new int[]
        { 
        16843436, 16843437 };





    /**
     * Four consecutive values, 2130968649 to 2130968652, so index i gives 2130968649 + i for i
     * from 0 to 3.
     */
    public static int[] ARRAY_65 = new int[]
        { 
        2130968649, 2130968650, 2130968651, 2130968652 };





    /**
     * Five consecutive values from 2130969179 to 2130969183. Index 2 gives 2130969181, and index 5
     * is already out of range.
     */
    public static int[] ARRAY_66 = new int[]
        { 
        2130969179, 2130969180, 2130969181, 2130969182, 2130969183 };





    /**
     * A single entry, 16843296, which also sits at index 2 of ARRAY_103.
     */
    public static int[] ARRAY_67 = new int[]
        { 
        16843296 };





    /**
     * Twenty-one entries. The four consecutive values 16843191 to 16843194 sit at indexes 1 to 4
     * here, while ARRAY_71 holds the same four at indexes 0 to 3.
     */
    public static int[] ARRAY_68 = new int[]
        { 
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968656, 2130968657, 2130968848, 2130968912, 2130969020, 2130969022, 2130969023, 2130969024, 2130969026, 2130969027, 2130969360, 2130969384, 2130969387, 2130969444, 2130969445 };





    public static int[] ARRAY_69 = new int[]
        { 
        2130968736, 2130969381, 2130969411 };





    public static int[] ARRAY_70 = new int[]
        { 
        16843277, 2130968873, 2130968874, 2130968875, 2130968876, 2130969278, 2130969341, 2130969636, 2130969637, 2130969638 };





    public static int[] ARRAY_71 = new int[]
        { 
        16843191, 16843192, 16843193, 16843194, 2130969052, 2130969061, 2130969062, 2130969069, 2130969070, 2130969074 };





    public static int[] ARRAY_72 = new int[]
        { 
        16843237, 2130968719, 2130968738, 2130968740, 2130968741, 2130968742, 2130969360, 2130969384, 2130969387, 2130969438, 2130969444, 2130969445 };





    /**
     * The same two values in the same order as ARRAY_74, held in a separate array object. Equality
     * checks between them therefore need java.util.Arrays.equals rather than ==.
     */
    public static int[] ARRAY_73 = new int[]
        { 
        2130968714, 2130969606 };





    /**
     * Its own instance even though its contents equal ARRAY_73. Its second entry, 2130969606, is
     * also the only entry of ARRAY_115.
     */
    public static int[] ARRAY_74 = new int[]
        { 
        2130968714, 2130969606 };





    /**
     * The pair 2130969384, 2130969387 recurs as adjacent entries in several other arrays, among
     * them ARRAY_23, ARRAY_26, ARRAY_45, ARRAY_68, ARRAY_72, ARRAY_91, ARRAY_105 and ARRAY_120. In
     * each of those, 2130969384 comes first.
     */
    public static int[] ARRAY_75 = new int[]
        { 
        2130969384, 2130969387 };





    /**
     * Three entries. The last two, 16844159 and 2130969159, match the last two of ARRAY_77, while
     * index 0 differs: 16843958 here and 16842804 there.
     */
    public static int[] ARRAY_76 = new int[]
        { 
        16843958, 16844159, 2130969159 };





    public static int[] ARRAY_77 = new int[]
        { 
        16842804, 16844159, 2130969159 };





    public static int[] ARRAY_78 = new int[]
        { 
        2130968777, 2130969077 };





    public static int[] ARRAY_79 = new int[]
        { 
        2130969272, 2130969449, 2130969559 };





    /**
     * Six entries. Five of them also occur in ARRAY_81, but 16843232 at index 5 does not, because
     * that array goes from 16843231 straight to 16843233.
     */
    public static int[] ARRAY_80 = new int[]
        { 
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };





    public static int[] ARRAY_81 = new int[]
        { 
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968624, 2130968824, 2130969026, 2130969027, 2130969280, 2130969391, 2130969577 };





    public static int[] ARRAY_82 = new int[]
        { 
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969329, 2130969446 };





    /**
     * Six consecutive values, 2130969225 to 2130969230, so index 5, the last valid one, gives
     * 2130969230.
     */
    public static int[] ARRAY_83 = new int[]
        { 
        2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230 };





    public static int[] ARRAY_84 = new int[]
        { 
        2130968626, 2130968627, 2130968895, 2130969253, 2130969255, 2130969306, 2130969333, 2130969334, 2130969335, 2130969595 };





    public static int[] ARRAY_85 = new int[]
        { 
        2130969282, 2130969285 };





    public static int[] ARRAY_86 = new int[]
        { 
        2130968631, 2130968861, 2130969085, 2130969231, 2130969254, 2130969395 };





    public static int[] ARRAY_87 = new int[]
        { 
        2130968877, 2130969086 };





    public static int[] ARRAY_88 = new int[]
        { 
        2130969490, 2130969491, 2130969492 };





    public static int[] ARRAY_89 = new int[]
        { 
        2130968656, 2130968912, 2130969051, 2130969056, 2130969057, 2130969060, 2130969072, 2130969073, 2130969074, 2130969082, 2130969217 };





    /**
     * Two entries. 2130969000 at index 0 also appears at index 4 of ARRAY_91.
     */
    public static int[] ARRAY_90 = new int[]
        { 
        2130969000, 2130969218 };





    public static int[] ARRAY_91 = new int[]
        { 
        16842964, 16842973, 16843039, 2130968912, 2130969000, 2130969051, 2130969053, 2130969055, 2130969056, 2130969057, 2130969058, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969071, 2130969074, 2130969217, 2130969384, 2130969387 };





    public static int[] ARRAY_92 = new int[]
        { 
        2130968774, 2130969489 };





    public static int[] ARRAY_93 = new int[]
        { 
        2130968637, 2130968892, 2130968893, 2130968894, 2130969158, 2130969207, 2130969214, 2130969259, 2130969276, 2130969287, 2130969361, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969580, 2130969581, 2130969582 };





    public static int[] ARRAY_94 = new int[]
        { 
        16843126, 16843465, 2130969288 };





    public static int[] ARRAY_95 = new int[]
        { 
        2130969435 };





    public static int[] ARRAY_96 = new int[]
        { 
        16842972, 16843551, 2130969127, 2130969254, 2130969617 };





    public static int[] ARRAY_97 = new int[]
        { 
        2130969202 };





    public static int[] ARRAY_98 = new int[]
        { 
        2130969222, 2130969609 };





    public static int[] ARRAY_99 = new int[]
        { 
        2130969290, 2130969296 };





    /**
     * Twelve entries: three smaller values at indexes 0 to 2, then 2130968953 to 2130968957
     * consecutively at indexes 3 to 7, then four more at indexes 8 to 11.
     */
    public static int[] ARRAY_100 = new int[]
        { 
        16842948, 16842987, 16842993, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130969087, 2130969358, 2130969417, 2130969428 };





    public static int[] ARRAY_101 = new int[]
        { 
        2130969046 };





    public static int[] ARRAY_102 = new int[]
        { 
        2130968674 };





    public static int[] ARRAY_103 = new int[]
        { 
        16842970, 16843039, 16843296, 16843364, 2130968779, 2130968816, 2130968878, 2130968996, 2130969028, 2130969084, 2130969336, 2130969337, 2130969375, 2130969376, 2130969447, 2130969456, 2130969618 };





    /**
     * Ten entries: 2130968843 to 2130968847 at indexes 0 to 4, then 2130968849 to 2130968853 at
     * indexes 5 to 9. 2130968848 is left out, so index 5 gives 2130968849.
     */
    public static int[] ARRAY_104 = new int[]
        { 
        2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853 };





    /**
     * Eleven entries: the seven consecutive values 2130968831 to 2130968837 at indexes 0 to 6,
     * then four more, with 2130969384 at index 7.
     */
    public static int[] ARRAY_105 = new int[]
        { 
        2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130969384, 2130969387, 2130969444, 2130969445 };





    public static int[] ARRAY_106 = new int[]
        { 
        16842766, 16842788, 16843078, 16843486, 16843487, 2130968997, 2130968998, 2130969080, 2130969081, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969548, 2130969549, 2130969550, 2130969554, 2130969585, 2130969586, 2130969587, 2130969589 };





    public static int[] ARRAY_107 = new int[]
        { 
        2130969414, 2130969415, 2130969416 };





    public static int[] ARRAY_108 = new int[]
        { 
        16843039, 2130968613, 2130968628, 2130968653, 2130968656, 2130968657, 2130968912, 2130969208 };





    public static int[] ARRAY_109 = new int[]
        { 
        16842930, 16843126, 16843131, 16843362, 2130969324 };





    public static int[] ARRAY_110 = new int[]
        { 
        16842960, 2130968822 };





    /**
     * Identical in content to ARRAY_8. Changing a value in one does not change the other, so an
     * edit meant for both has to be made in both places.
     */
    public static int[] ARRAY_111 = new int[]
        { 
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };





    /**
     * A single entry, 16843161, so ARRAY_112[0] equals ARRAY_9[1] and ARRAY_10[0].
     */
    public static int[] ARRAY_112 = new int[]
        { 
        16843161 };





    public static int[] ARRAY_113 = new int[]
        { 
        2130968879 };





    /**
     * Fourteen entries beginning with three smaller values. The third, 16843074 at index 2, is the
     * first entry of ARRAY_15.
     */
    public static int[] ARRAY_114 = new int[]
        { 
        16843044, 16843045, 16843074, 2130969396, 2130969421, 2130969458, 2130969459, 2130969461, 2130969545, 2130969546, 2130969547, 2130969584, 2130969591, 2130969592 };





    public static int[] ARRAY_115 = new int[]
        { 
        2130969606 };





    public static int[] ARRAY_116 = new int[]
        { 
        16842754, 16842994, 16843087 };





    /**
     * Twenty-six entries, consecutive from 2130969462 to 2130969484 at indexes 0 to 22, then
     * 2130969486, 2130969487 and 2130969488 at indexes 23 to 25. Because 2130969485 is skipped,
     * the rule value = 2130969462 + index holds only up to index 22; index 23 gives 2130969486,
     * not 2130969485.
     */
    public static int[] ARRAY_117 = new int[]
        { 
        2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969486, 2130969487, 2130969488 };





    /**
     * Sixteen entries: twelve smaller values at indexes 0 to 11, then the four-value tail it
     * shares with ARRAY_17.
     */
    public static int[] ARRAY_118 = new int[]
        { 
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968980, 2130968989, 2130969493, 2130969527 };





    public static int[] ARRAY_119 = new int[]
        { 
        2130969525 };





    /**
     * Sixty-five entries, so the last valid index is 64, the largest value among the int fields
     * above; any index of 65 or more throws ArrayIndexOutOfBoundsException. Values ascend
     * throughout, with five smaller ones first, and the pair that makes up ARRAY_75 sits at
     * indexes 55 and 56.
     */
    public static int[] ARRAY_120 = new int[]
        { 
        16842766, 16842906, 16843039, 16843071, 16843088, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932, 2130968935, 2130969002, 2130969003, 2130969004, 2130969005, 2130969012, 2130969013, 2130969014, 2130969015, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969314, 2130969315, 2130969316, 2130969326, 2130969327, 2130969328, 2130969384, 2130969387, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969453, 2130969454, 2130969455 };





    public static int[] ARRAY_121 = new int[]
        { 
        16842804, 2130968923, 2130968924 };





    /**
     * Thirty entries. 2130968825 through 2130968830 sit consecutively at indexes 5 to 10, the same
     * six values that ARRAY_1 holds at indexes 3 to 8.
     */
    public static int[] ARRAY_122 = new int[]
        { 
        16842927, 16843072, 2130968708, 2130968787, 2130968788, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130969177, 2130969178, 2130969209, 2130969217, 2130969270, 2130969271, 2130969324, 2130969448, 2130969450, 2130969451, 2130969558, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569 };





    public static int[] ARRAY_123 = new int[]
        { 
        16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968656 };





    /**
     * Twelve entries: the nine consecutive values 16843552 to 16843560 at indexes 0 to 8, then
     * 16843770, 16843840 and 2130969593.
     */
    public static int[] ARRAY_124 = new int[]
        { 
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969593 };





    public static int[] ARRAY_125 = new int[]
        { 
        16842960, 2130968645, 2130968818, 2130968819, 2130968908, 2130969086, 2130969251, 2130969306, 2130969429, 2130969594, 2130969596 };





    /**
     * Five entries. Index 0 is 2130968822, which is also the second entry of ARRAY_110, followed
     * by the consecutive run 2130969352 to 2130969355.
     */
    public static int[] ARRAY_126 = new int[]
        { 
        2130968822, 2130969352, 2130969353, 2130969354, 2130969355 };





    public static int[] ARRAY_127 = new int[]
        { 
        16842752, 16842970, 2130969292, 2130969295, 2130969537 };





    /**
     * Three entries. The last two, 2130968656 and 2130968657, also stand side by side in ARRAY_45,
     * ARRAY_68 and ARRAY_108.
     */
    public static int[] ARRAY_128 = new int[]
        { 
        16842964, 2130968656, 2130968657 };





    /**
     * A single entry, 16842948, which is also index 0 of ARRAY_35, ARRAY_36, ARRAY_38 and
     * ARRAY_60.
     */
    public static int[] ARRAY_129 = new int[]
        { 
        16842948 };





    /**
     * The last array field, with three ascending entries. 16842960 at index 0 also opens ARRAY_9,
     * ARRAY_110 and ARRAY_125.
     */
    public static int[] ARRAY_130 = new int[]
        { 
        16842960, 16842994, 16842995 };
}
