/*
 * Text options read by the text branch of lI: lt() supplies the mode that is passed to
 * TextExtractionOptions for every document in the item list. The default constructor uses mode 1,
 * which the nested lI registers as Raw, next to Pure 0 and Plain 2.
 */
package com.belvovio.merger.internal.c.a.pd.internal.l93u;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l4v;

public final class lt extends lf {
    private int lI;
    private static final String lf = "Text Extraction";

    /**
     * The mode is kept as passed, with no range check.
     */
    public lt(int mode) {
        this.lI = mode;
    }

    public lt() {
        this.lI = 1;
    }

    @Override
    public String lj() {
        return lf;
    }

    public final int lt() {
        return this.lI;
    }

    public static final class lI extends l4v {
        public static final int lI = 0;
        public static final int lf = 1;
        public static final int lj = 2;

        static {
            register(new l4v.lb(lt.lI.class, Integer.class) {
                {
                    lI("Pure", 0L);
                    lI("Raw", 1L);
                    lI("Plain", 2L);
                }
            });
        }

        private lI() {
        }
    }
}
