/*
 * Runs posted tasks one at a time, in posting order, on a background worker thread, and announces
 * each completion on the default EventBus. All callers share one static PostingThreadState: its
 * copy-on-write list is the queue, and its isPosting flag, guarded by that object's lock, keeps at
 * most one worker alive. postTask starts a worker when none is active, and the worker exits once
 * it finds the queue empty.
 */
package com.velrivo.live.utils.util;

import com.velrivo.live.utils.event.home.TaskEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

public class TaskQueue {

    private static final PostingThreadState currentPostingState = new PostingThreadState();

    public static TaskQueue getDefault(){
        return TaskQueueHolder.taskQueue;
    }

    private static class TaskQueueHolder{
        private static final TaskQueue taskQueue = new TaskQueue();
    }

    //接受task请求被添加到队列
    public void postTask(Task task){
        List<Task> taskQueue = currentPostingState.taskQueue;
        taskQueue.add(task);
        boolean startWorker;
        // Only the caller that flips isPosting from false to true starts a worker, so concurrent
        // posts never create two workers.
        synchronized (currentPostingState){
            startWorker = !currentPostingState.isPosting;
            currentPostingState.isPosting = true;
        }
        if(startWorker){
            new Thread(){
                @Override
                public void run() {
                    boolean drained = false;
                    try {
                        while(true){
                            synchronized (currentPostingState){
                                // Emptiness is checked under the same lock postTask uses, so a
                                // task added after this check sees isPosting cleared and starts a
                                // fresh worker instead of being stranded.
                                if(taskQueue.isEmpty()){
                                    drained = true;
                                    currentPostingState.isPosting = false;
                                    currentPostingState.isMainThread = false;
                                    break;
                                }
                            }
                            postSingleTask(taskQueue.remove(0));
                        }
                    } catch (Exception e){
                        LogUtil.e("");
                    } finally {
                        // If a task throws, the loop ends early with tasks possibly still queued;
                        // clearing isPosting here lets the next postTask start a new worker that
                        // picks them up.
                        if(!drained){
                            synchronized (currentPostingState){
                                currentPostingState.isPosting = false;
                                currentPostingState.isMainThread = false;
                            }
                        }
                    }
                }
            }.start();
        }
    }

    /**
     * Records the task as current and runs it unless it is cancelled. A "finish_task" TaskEvent
     * with its tag is posted either way, so listeners also hear about skipped tasks.
     */
    private void postSingleTask(Task task){
        currentPostingState.task = task;
        if(!task.isCancel()){
            task.run();
        }
        // notify that the task has finished
        EventBus.getDefault().post(new TaskEvent("finish_task", task.getTag()));
    }

    /**
     * A blank tag cancels every queued task, otherwise only tasks whose tag equals it. Tasks
     * already removed from the queue, including the one running, are not affected.
     */
    public void cancelTask(String tag){
        boolean isCancelAll = StrUtil.isBlank(tag);//取消所有任务
        int size = 0;
        if(currentPostingState.taskQueue != null){
            size = currentPostingState.taskQueue.size();
        }
        for(int i = 0; i < size; i++){
            Task task = currentPostingState.taskQueue.get(i);
            if(isCancelAll){
                task.setIsCancel(true);
            } else {
                if(tag.equals(task.getTag())){
                    task.setIsCancel(true);
                }
            }
        }
    }

    public interface Task {

        void run();

        void setTag(String tag);

        String getTag();

        boolean isCancel();

        void setIsCancel(Boolean isCancel);
    }

    public static abstract class SimpleTask implements Task{

        private String tag;
        /**
         * This is a boxed flag: setIsCancel must not be given null, or isCancel() throws when
         * unboxing.
         */
        private Boolean isCancel = false;

        public SimpleTask(String tag) {
            this.tag = tag;
        }

        public SimpleTask(){
            this("tag");
        }

        @Override
        public void setTag(String tag) {
            this.tag = tag;
        }

        @Override
        public String getTag() {
            return tag;
        }

        @Override
        public boolean isCancel() {
            return isCancel;
        }

        @Override
        public void setIsCancel(Boolean isCancel) {
            this.isCancel = isCancel;
        }

        @Override
        public abstract void run();
    }

    static final class PostingThreadState {
        final List<Task> taskQueue = new CopyOnWriteArrayList<>();
        boolean isPosting;
        boolean isMainThread;
        Task task;
    }
}
