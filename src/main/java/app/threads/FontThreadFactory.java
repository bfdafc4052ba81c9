/*
 * Creates threads named "fonts-androidx" that set their own Android thread priority as they start,
 * then run the given task.
 */
package app.threads;

public final class FontThreadFactory implements java.util.concurrent.ThreadFactory {

    public final String threadName;
    public final int priority;

    public FontThreadFactory () {
        threadName = "fonts-androidx";
        // Android priorities are Linux nice values, so 10 (THREAD_PRIORITY_BACKGROUND) is lower
        // than the default 0.
        priority = 10;
    }

    @Override
    public final Thread newThread (Runnable r) {
        return new PriorityThread(r, threadName, priority);
    }

    public static final class PriorityThread extends Thread {

        public final int priority;

        public PriorityThread(Runnable runnable, String name, int priority) {
            super(runnable, name);
            this.priority = priority;
        }

        @Override
        public final void run () {
            // Set inside run because setThreadPriority with one argument changes the calling
            // thread, which must be the new one.
            android.os.Process.setThreadPriority(priority);
            super.run();
        }

    }

}
