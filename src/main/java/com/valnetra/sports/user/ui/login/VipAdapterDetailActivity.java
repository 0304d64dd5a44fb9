/*
 * Shows a detail screen whose layout and views are all looked up by resource name at runtime, so
 * any of them may be absent and each use is guarded. Ten private flow methods each create a fresh
 * chain or runner plus a fresh StreamCoordinator, then call them in a fixed order. onCreate runs
 * all ten in sequence, the action button runs the schedule or transaction flow depending on the
 * checkbox, the retry button runs the transaction flow, and onResume runs the schedule flow. The
 * action button saves its choices to private SharedPreferences, and onResume reads them back into
 * the status text.
 */
package com.valnetra.sports.user.ui.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import background.RecordChain;
import app.background.StreamCoordinator;
import background.LifecycleChain;
import background.TransactionChain;
import background.PipelineChain;
import background.StageChain;
import background.BatchChain;
import app.background.TaskDispatcher;
import app.background.DataSyncer;
import app.background.ScheduleRunner;

public class VipAdapterDetailActivity extends Activity {

    /**
     * Every flow calls purgeArchive on its StreamCoordinator right after the first call on its
     * chain, runner, dispatcher or syncer. No instance is kept between runs.
     */
    private void runScheduleFlow() {
        ScheduleRunner runner = new ScheduleRunner();
        StreamCoordinator stream = new StreamCoordinator();
        runner.idleTick();
        stream.purgeArchive();
        runner.clampRange();
        runner.unlockResources();
        runner.verifyChecksum();
        runner.scheduleTask();
        runner.trimBuffers();
        stream.flushSession();
        stream.startWatchdog();
    }


    /**
     * Runs once in onCreate, on every retry tap, and on action taps while the checkbox is
     * unchecked.
     */
    private void runTransactionFlow() {
        TransactionChain chain = new TransactionChain();
        StreamCoordinator stream = new StreamCoordinator();
        chain.begin();
        stream.purgeArchive();
        chain.fetch();
        chain.apply();
        chain.rollback();
        chain.commit();
        stream.dispatchEvents();
        stream.normalizeText();
        stream.releaseSlots();
        stream.snapshotState();
    }


    private void runSyncFlow() {
        DataSyncer syncer = new DataSyncer();
        StreamCoordinator stream = new StreamCoordinator();
        syncer.emptyHook();
        stream.purgeArchive();
        syncer.closeCursor();
        syncer.loadBatch();
        syncer.mergeChanges();
        syncer.pullRecords();
        syncer.retireBatch();
        syncer.computeDiff();
        stream.disarmTimer();
        stream.prefetchPages();
        stream.releaseSlots();
        stream.flushSockets();
    }


    /**
     * Uses BatchChain like runBatchFilterFlow but with other steps. Here compute comes before
     * dispatch and gather, while the filter flow computes after gather.
     */
    private void runBatchFlow() {
        BatchChain chain = new BatchChain();
        StreamCoordinator stream = new StreamCoordinator();
        chain.prepare();
        stream.purgeArchive();
        chain.mark();
        chain.compute();
        chain.dispatch();
        chain.gather();
        stream.dispatchEvents();
        stream.encodeFrame();
        stream.startWatchdog();
    }


    private void runDispatchFlow() {
        TaskDispatcher dispatcher = new TaskDispatcher();
        StreamCoordinator stream = new StreamCoordinator();
        dispatcher.idleHook();
        stream.purgeArchive();
        dispatcher.spawnWorker();
        dispatcher.flushTasks();
        dispatcher.pauseWorkers();
        stream.snapshotState();
        stream.archiveFiles();
        stream.sanitizeInput();
    }


    private void runPipelineFlow() {
        PipelineChain chain = new PipelineChain();
        StreamCoordinator stream = new StreamCoordinator();
        chain.prepare();
        stream.purgeArchive();
        chain.collect();
        chain.bind();
        chain.execute();
        chain.detach();
        chain.advance();
        stream.sanitizeInput();
        stream.releaseSlots();
    }


    private void runLifecycleFlow() {
        LifecycleChain chain = new LifecycleChain();
        StreamCoordinator stream = new StreamCoordinator();
        chain.init();
        stream.purgeArchive();
        chain.start();
        chain.finish();
        chain.close();
        chain.validate();
        chain.measure();
        chain.cleanup();
        stream.reserveSlots();
        stream.resumeAll();
    }


    private void runStageFlow() {
        StageChain chain = new StageChain();
        StreamCoordinator stream = new StreamCoordinator();
        chain.ready();
        stream.purgeArchive();
        chain.process();
        chain.verify();
        chain.wrap();
        chain.complete();
        stream.startWatchdog();
        stream.pollSockets();
        stream.pauseAll();
        stream.armTimer();
    }


    private void runRecordFlow() {
        RecordChain chain = new RecordChain();
        StreamCoordinator stream = new StreamCoordinator();
        chain.reset();
        stream.purgeArchive();
        chain.load();
        chain.persist();
        chain.open();
        chain.update();
        stream.sanitizeInput();
        stream.releaseSlots();
        stream.openChannel();
        stream.snapshotState();
    }


    private void runBatchFilterFlow() {
        BatchChain chain = new BatchChain();
        StreamCoordinator stream = new StreamCoordinator();
        chain.prepare();
        stream.purgeArchive();
        chain.filter();
        chain.gather();
        chain.compute();
        chain.inspect();
        stream.prefetchPages();
        stream.pollSockets();
        stream.computeDigest();
        stream.reserveSlots();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, and the screen then gets no
        // content view. Every later view lookup is then 0 or null, and each later step checks for
        // that.
        int layoutId = getResources().getIdentifier("vip_activity_adapter_detail", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId);
        else android.util.Log.e("VipAdapterDetailActivity", "Layout not found: vip_activity_adapter_detail");

        String scene = null;
        // The scene extra is optional, and a null scene shows as "default" both in the log and in
        // the status text.
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        android.util.Log.d("VipAdapterDetailActivity", "VipAdapterDetailActivity created, scene=" + (scene != null ? scene : "default"));
        // All ten flows run synchronously on the main thread before any view is looked up, so
        // their cost is paid before the screen is set up.
        runScheduleFlow();
        runTransactionFlow();
        runSyncFlow();
        runBatchFlow();
        runDispatchFlow();
        runPipelineFlow();
        runLifecycleFlow();
        runStageFlow();
        runRecordFlow();
        runBatchFilterFlow();

        // 运行时按名称查找资源
        final int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // 初始化本地控件（显示场景/状态）
        TextView tvStatus = null;
        // Each lookup is skipped for a 0 id, and findViewById can still return null, so these
        // locals stay null when a view is missing.
        if (idStatus != 0) tvStatus = findViewById(idStatus);
        View progress = null;
        if (idProgress != 0) progress = findViewById(idProgress);
        EditText etInput = null;
        if (idInput != 0) etInput = findViewById(idInput);
        CheckBox cbEnable = null;
        if (idCheck != 0) cbEnable = findViewById(idCheck);
        Spinner spType = null;
        if (idSpinner != 0) spType = findViewById(idSpinner);
        RadioGroup rg = null;
        if (idRadioGroup != 0) rg = findViewById(idRadioGroup);

        // The handler is bound to the main looper, so the background thread started by the action
        // button can post UI updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // 简单的持久化缓存
        final SharedPreferences prefs = getSharedPreferences("VipAdapterDetailActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume runs after onCreate and replaces this text with the stored last action or
            // "idle".
            tvStatus.setText(scene == null ? "default" : scene);
        }

        // 填充 spinner（如果存在）
        if (spType != null) {
            // The selected choice is shown in the status and saved as last_type.
            String[] options = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> sAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, options);
            sAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(sAdapter);
        }

        if (idAction != 0) {
            View btn = findViewById(idAction);
            if (btn != null) {
                // These final copies exist because the listener may capture only effectively final
                // locals, and the originals are reassigned when their lookups succeed.
                final EditText fInput = etInput;
                final CheckBox fCheck = cbEnable;
                final Spinner fSpin = spType;
                final RadioGroup fRg = rg;
                final TextView fStatus = tvStatus;
                final View fProgress = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        try {
                            String val = fInput != null ? fInput.getText().toString() : "";
                            boolean enabled = fCheck != null && fCheck.isChecked();
                            // Falls back to "none" when the spinner is missing or has no
                            // selection.
                            String spin = (fSpin != null && fSpin.getSelectedItem() != null) ? fSpin.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked. That
                            // matches neither button id, so mode stays "none".
                            int sel = fRg != null ? fRg.getCheckedRadioButtonId() : 0;
                            if (sel == idRadioA) mode = "A";
                            else if (sel == idRadioB) mode = "B";

                            // A checked box selects the schedule flow and an unchecked one the
                            // transaction flow.
                            if (enabled) runScheduleFlow(); else runTransactionFlow();

                            if (fStatus != null) fStatus.setText("Action: " + val + " enable=" + enabled + " type=" + spin + " mode=" + mode);
                            // Progress shows now and is hidden by the delayed thread. The choices
                            // and the current time are then saved with apply, which writes
                            // asynchronously, and onResume treats any saved time above 0 as a past
                            // action.
                            if (fProgress != null) fProgress.setVisibility(View.VISIBLE);
                            // 本地缓存本次操作状态
                            prefs.edit().putString("last_type", spin).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // 模拟短时异步工作并更新 UI
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The wait is 200 plus a value in [0, 400), so 200 to 599 ms.
                                    // An interrupt only cuts the wait short, and the UI reset is
                                    // still posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each tap starts its own thread, so after two quick
                                            // taps the first reset can hide progress while the
                                            // second wait is still running.
                                            if (fStatus != null) fStatus.setText("VipAdapterDetailActivity ready");
                                            if (fProgress != null) fProgress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception from a flow or a view call is logged with its message,
                            // and the tap does nothing further.
                            android.util.Log.w("VipAdapterDetailActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                final TextView fStatus2 = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 模拟重试流程
                            runTransactionFlow();
                            // The status changes to "Retry" only if the transaction flow returns
                            // without throwing.
                            if (fStatus2 != null) fStatus2.setText("Retry");
                        } catch (Exception ex) {
                            android.util.Log.w("VipAdapterDetailActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 恢复时基于存储的缓存做一次快速更新
        try {
            // The schedule flow runs on every resume, including the first one right after
            // onCreate.
            runScheduleFlow();
            SharedPreferences prefs = getSharedPreferences("VipAdapterDetailActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when nothing was saved yet, shows "idle". Otherwise
            // the raw millisecond value is shown with the saved choices, such as "type=beta
            // mode=A".
            long t = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again here because onCreate kept it only in a local
            // variable.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = null;
            if (idStatus != 0) tv = findViewById(idStatus);
            if (tv != null) {
                if (t > 0) tv.setText("last=" + t + " type=" + type + " mode=" + mode);
                else tv.setText("idle");
            }
        } catch (Exception ex) {
            android.util.Log.w("VipAdapterDetailActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
