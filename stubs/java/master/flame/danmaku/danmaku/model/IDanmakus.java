package master.flame.danmaku.danmaku.model;

/*
 * Stand-in for the DanmakuFlameMaster library (not served): a collection of danmakus walked with
 * a Consumer whose accept result says how to go on.
 */
public interface IDanmakus {
    int ACTION_CONTINUE = 0;
    int ACTION_BREAK = 1;
    int ACTION_REMOVE = 2;

    /** Calls before, accept for each item until ACTION_BREAK (removing on ACTION_REMOVE), then after. */
    void forEachSync(Consumer<? super BaseDanmaku, ?> consumer);

    abstract class Consumer<Progress, Result> {

        public void before() {
        }

        public abstract int accept(Progress t);

        public void after() {
        }

        public abstract Result result();
    }

    abstract class DefaultConsumer<Progress> extends Consumer<Progress, Void> {

        @Override
        public Void result() {
            return null;
        }
    }
}
