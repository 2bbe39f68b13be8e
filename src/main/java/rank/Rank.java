/*
 * Defines a ladder of twelve ranks over levels 0 to 10, where odd levels exist only as alternate
 * ranks and level 10 has both kinds; next and previous rely on each index in LEVELS equalling its
 * level up to 10.
 */
package rank;

public class Rank {

    public static final Rank LEVEL_0 = new Rank(0, false);
    public static final Rank LEVEL_1_ALT = new Rank(1, true);

    public static final Rank LEVEL_2 = new Rank(2, false);
    public static final Rank LEVEL_3_ALT = new Rank(3, true);

    public static final Rank LEVEL_4 = new Rank(4, false);
    public static final Rank LEVEL_5_ALT = new Rank(5, true);

    public static final Rank LEVEL_6 = new Rank(6, false);
    public static final Rank LEVEL_7_ALT = new Rank(7, true);

    public static final Rank LEVEL_8 = new Rank(8, false);
    public static final Rank LEVEL_9_ALT = new Rank(9, true);

    public static final Rank LEVEL_10 = new Rank(10, false);
    public static final Rank LEVEL_10_ALT = new Rank(10, true);

    public static final Rank[] LEVELS = new Rank[] { LEVEL_0, LEVEL_1_ALT, LEVEL_2, LEVEL_3_ALT, LEVEL_4, LEVEL_5_ALT, LEVEL_6, LEVEL_7_ALT, LEVEL_8, LEVEL_9_ALT,
            LEVEL_10, LEVEL_10_ALT };

    public final int level;
    public final boolean alternate;

    public Rank(int level, boolean alt) {
        this.level = level;
        this.alternate = alt;
    }

    public boolean isBefore(Rank other){
        // At the same level, this counts as before only for a non-alternate rank or LEVEL_9_ALT
        // (compared by reference), e.g. LEVEL_10.isBefore(LEVEL_10_ALT) is true but the reverse is
        // false.
        return this.level < other.level
                || (!alternate || LEVEL_9_ALT == this) && this.level == other.level;
    }

    public Rank next() {
        // An alternate rank stays put, and a non-alternate one moves to LEVELS[level + 1], e.g.
        // LEVEL_8 to LEVEL_9_ALT and LEVEL_10 to LEVEL_10_ALT.
        return alternate?this:LEVELS[this.level + 1];
    }

    public Rank previous() {
        // A non-alternate rank stays put; an alternate one drops to LEVELS[level - 1] unless that
        // rank is alternate too, which among the constants happens only for LEVEL_10_ALT, so it
        // falls to LEVEL_0.
        return alternate?(LEVELS[this.level - 1].alternate?LEVEL_0:LEVELS[this.level - 1]):this;
    }

}
