/*
 * Uploads a local video in parts and reports the outcome through uploadResult. uploadVideo
 * registers the caller's observer, and requestUploadId hashes the file to get an upload id.
 * prepareAndUpload can re-encode the video off the main thread, splitAndUpload cuts it into
 * numbered segment files, and buildParts wraps each segment in a retried uploadPart request.
 * uploadParts keeps up to six requests running and collects partNumber/etag pairs in a shared
 * list; once the list reaches the part count, completeUpload sends it and posts the returned
 * value.
 */
package com.valnetra.sports.dsty1.ui.community;

import request.VerifyStatusRequest;

import android.annotation.SuppressLint;
import android.app.Application;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ErrorInfo;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.ui.community.bean.DepartFile;
import com.valnetra.sports.dsty1.ui.community.bean.UpPartBean;
import com.google.gson.JsonObject;
import com.hw.videoprocessor.VideoProcessor;

import logging.Logger;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.resources3.StringRes;

import io.reactivex.schedulers.Schedulers;

import callback.DataCallback;
import callback.ResultCallback;

import files.FileUtils;

public class UpFileVM extends BaseViewModel {
    private VerifyStatusRequest uploader = new VerifyStatusRequest();
    // 视频上传结果
    private LiveDataWrap<String> uploadResult = new LiveDataWrap<>();
    // 单个文件分块 5M
    private long blockSize = 5 * 1024 * 1024;

    public UpFileVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Used with retryWhen: each error increments retryCount, and while it is at most maxRetries a
     * 3000 ms timer is returned, whose emission makes retryWhen resubscribe. With maxRetries 3 a
     * part gets at most four attempts; the fourth error reaches the subscriber. The counter is
     * never reset, so every request needs its own instance.
     */
    static class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
        /**
         * 重试次数
         */
        private int retryCount;
        /**
         * 设置重试延迟毫秒
         */
        private static final int RETRY_MILLISECONDS = 3000;
        /**
         * 重试次数
         */
        private int maxRetries;

        public RetryWithDelay(int maxRetries) {
            this.maxRetries = maxRetries;
        }

        @Override
        public Observable<?> apply(Observable<? extends Throwable> errors) throws Exception {
            return errors.flatMap((Function<Throwable, ObservableSource<?>>) throwable -> {
                if (++retryCount <= maxRetries){
                    return Observable.timer(RETRY_MILLISECONDS, TimeUnit.MILLISECONDS);
                }
                //超过设定值不再重试返回异常
                return Observable.error(throwable);
            });
        }
    }

    /**
     * 构建分段上传请求
     *
     * @param uploadId 请求id
     * @param departs  分段文件
     * @return uploadPart
     */
    private List<ObservableSource<UpPartBean>> buildParts(String uploadId, List<DepartFile> departs) {
        List<ObservableSource<UpPartBean>> parts = new ArrayList<>();
        for (DepartFile departFile : departs) {
            if (departFile != null) {
                // Null entries are skipped, and the segment's own length is sent as the size. Each
                // request gets a new RetryWithDelay, so parts do not share their three retries.
                parts.add(uploader.uploadPart(departFile.getFile(), departFile.getFile().length(), null, departFile.getPartNumber(), uploadId).retryWhen(new RetryWithDelay(3)));
            }
        }
        return parts;
    }

    /**
     * 并发上传
     *
     * @param observableList 上传分段
     * @param tags           并发上传结果集合
     * @param totalBlock     总块数
     * @param uploadId       请求id
     * @param departFiles    分段文件集合
     */
    private void uploadParts(List<ObservableSource<UpPartBean>> observableList, final List<String> tags, final int totalBlock, final String uploadId, final List<DepartFile> departFiles, int count) {
        if (observableList == null || observableList.size() == 0) {
            return;
        }
        List<ObservableSource<UpPartBean>> splitParts = new ArrayList<>();
        // count is the window size, 6 on the first call and 1 on each later call, clamped to what
        // is left; 4 remaining parts with count 6 start all 4.
        if (observableList.size() <= count) count =  observableList.size();
        for (int i = 0; i < count; i++) {
            splitParts.add(observableList.get(i));
        }
        Logger.log("UpFileVM","@@@up--->totalBlock="+totalBlock);
        Logger.log("UpFileVM","@@@up--->count="+count);
        if (splitParts.size() > 0) {
            // The taken requests are removed so the next call picks up the following ones. Calls
            // after the first run inside the synchronized(tags) block, which keeps these list
            // changes from overlapping.
            observableList.removeAll(splitParts);
            addDisposable(Observable.merge(splitParts).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new Consumer<UpPartBean>() {
                        @Override
                        public void accept(UpPartBean upPartBean) throws Exception {
                            // Parts finish on io threads at the same time, so the append, the size
                            // check and the next launch share one lock. Without it, two
                            // completions could read the same size.
                            synchronized (tags) {
                                JsonObject tag = new JsonObject();
                                tag.addProperty("partNumber", upPartBean.getPartNumber());
                                tag.addProperty("etag", upPartBean.getEtag());
                                tags.add(tag.toString());
                                Logger.log("UpFileVM", "@@@up--->tags.size=" + tags.size());
                                // Completion is decided by count, not order. With 10 parts, six
                                // start, completions one to four each start one more, and the
                                // tenth completion sends the list. Tags are in completion order,
                                // and each one carries its partNumber.
                                if (tags.size() == totalBlock) {
                                    // 所有分段上传完成 complete
                                    completeUpload(tags, uploadId, departFiles);
                                } else if (tags.size() > 0) {
                                    if (observableList.size() > 0) {
                                        uploadParts(observableList, tags, totalBlock, uploadId, departFiles, 1);
                                    }
                                }
                            }
                        }
                    }, new ErrorConsumer() {
                        @Override
                        public void handleError(ErrorInfo ei) throws Exception {
                            // Reached once RetryWithDelay gives up on a request in this batch; the
                            // observer receives -1 and the server's code is only logged.
                            uploadResult.setError(-1, ResourceUtils.getString(StringRes.upload_failed));
                            Logger.log("UpFileVM","@@@up--->上传败，errCode="+ei.getErrorCode()+", errMsg="+ei.getErrorMsg());
                        }
                    }));
        }
    }

    /**
     * 开始并发上传
     * 首次并发上传6个分段，之后每完成一个分段再上传下一个
     * 失败自动重试3次
     *
     * @param observableList 上传分段
     * @param uploadId       请求id
     * @param departFiles    分段文件集合
     */
    @SuppressLint("CheckResult")
    private void startUpload(List<ObservableSource<UpPartBean>> observableList, final String uploadId, final List<DepartFile> departFiles) {
        // 并发上传
        final List<String> tags = new ArrayList<>();
        // Must be read before uploadParts removes the first batch; it is the size the tag list has
        // to reach.
        final int totalBlock = observableList.size();
        uploadParts(observableList, tags, totalBlock, uploadId, departFiles, 6);
    }

    /**
     * 获取 uploadId
     */
    private void requestUploadId(final String videoPath, final boolean needPress) {
        // The file's MD5 goes with the init request, and the returned id is then passed to every
        // part and to the final call.
        String md5 = FileUtils.fileMd5(videoPath);
        addDisposable(uploader.initMultipart(md5, new DataCallback<String>() {
            @Override
            public void onSuccess(String uploadId) {
                Logger.log("UpFileVM","@@@up--->upId="+uploadId);
                prepareAndUpload(uploadId, videoPath, needPress);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                uploadResult.setError(errorCode, ResourceUtils.getString(StringRes.upload_failed));
            }
        }));
    }

    /**
     * 获取视频时长
     */
    public int getVideoDuration(String videoPath) {
        int duration = 0;
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(videoPath);
            String d = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION); // 播放时长单位为毫秒
            String w = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);  // 视频宽度
            String h = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT); // 视频高度
            // A missing duration entry gives null, parseInt throws, and the method returns 0.
            duration = Integer.parseInt(d);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                retr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * 获取录像保存路径
     */
    public File getMovieDir() {
        File movieCache = new File(FileUtils.getCacheDir(), "movie");
        movieCache.mkdirs();
        return movieCache;
    }

    /**
     * 视频录制压缩
     */
    private String compressVideo(String videoPath) {

        int videoDuration = getVideoDuration(videoPath);
        File subDir = getMovieDir();
        // The output name is fixed, so each compression overwrites the previous output in the
        // movie folder.
        String videoName = "_speed_video" + ".mp4";
        String savePathPress = new File(subDir, videoName).getAbsolutePath();
        try {
            // Re-encodes the whole clip, from 0 to the measured duration at speed 1.0; any
            // exception makes the method return null.
            VideoProcessor.processor(ResourceUtils.getContext())
                    .input(videoPath)//需要处理的视频本地路径
                    .output(savePathPress)//输出的路径
                    .startTimeMs(0)
                    .endTimeMs(videoDuration)
                    .speed(1.0F)
                    .changeAudioSpeed(true)
                    .process();
            return savePathPress;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 处理视频上传数据
     */
    @SuppressLint("CheckResult")
    private void prepareAndUpload(final String uploadId, String videoPath, boolean needPress) {
        final File videoFile = new File(videoPath);
        // Compression runs on the computation scheduler, and the split and upload continue on that
        // thread. If compressVideo returns null or an empty path, the original file is uploaded
        // instead.
        if (needPress) {
            Observable.just(videoPath)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.computation())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String videoPath) throws Exception {
                            Logger.log("UpFileVM", "@@@up--->开始视频压缩");
                            String videoPathPress = compressVideo(videoPath);
                            Logger.log("UpFileVM", "@@@up--->videoPathPress=" + videoPathPress);
                            if (!TextUtils.isEmpty(videoPathPress)) {
                                File videoFilePress = new File(videoPathPress);
                                splitAndUpload(uploadId, videoFilePress);
                            } else {
                                splitAndUpload(uploadId, videoFile);
                            }
                        }
                    });
        } else {
            splitAndUpload(uploadId, videoFile);
        }
    }

    /**
     * 开始分段上传任务
     */
    private void splitAndUpload(String uploadId, File videoFile) {
        // Split errors, such as FileNotFoundException for a missing file, are reported as
        // upload_failed with code -1.
        try {
            //分段文件
            Logger.log("UpFileVM", "@@@up--->开始文件分割");
            List<DepartFile> departFiles = splitFile(videoFile);
            // An empty list, as from a zero-length file, starts nothing and posts no result.
            if (departFiles != null && departFiles.size() > 0) {
                List<ObservableSource<UpPartBean>> observableList = buildParts(uploadId, departFiles);
                Logger.log("UpFileVM", "@@@up--->开始文上传");
                startUpload(observableList, uploadId, departFiles);
            }
        } catch (Exception e) {
            e.printStackTrace();
            uploadResult.setError(-1,ResourceUtils.getString(StringRes.upload_failed));
        }
    }

    /**
     * 拆分文件
     */
    private List<DepartFile> splitFile(File videoFile) throws FileNotFoundException {
        List<DepartFile> fileList = new ArrayList<>();
        // A local copy, so the doubling below does not change the field for later uploads.
        long blockSize = this.blockSize;
        // Ceiling division: a 12 MiB file with 5 MiB blocks has 2 full blocks plus a remainder, so
        // chunks = 3.
        long chunks = videoFile.length() / blockSize + (videoFile.length() % blockSize == 0 ? 0 : 1);
        // Above 60 blocks the size doubles once, so 400 MiB goes from 80 chunks to 40. There is
        // only one doubling, so a file over 600 MiB still gives more than 60.
        if (chunks > 60) {
            // 分块过多时分块大小翻倍
            blockSize = blockSize * 2;
            chunks = videoFile.length() / blockSize + (videoFile.length() % blockSize == 0 ? 0 : 1);
        }
        boolean isInteger = (videoFile.length() % blockSize == 0);
        // The remainder is merged into the second-to-last segment rather than sent alone, so in
        // the multi-chunk path every segment is at least blockSize long.
        long diff = videoFile.length() % blockSize;
        File segmentFile;
        // Segment names use this zero-based counter before it is incremented, while part numbers
        // start at 1, so seperateFile0 is part 1.
        int partNumber = 0;
        RandomAccessFile raf = new RandomAccessFile(videoFile, "r");
        // Segment i starts at i * blockSize. A zero-length file gives chunks 0, skips the loop and
        // returns an empty list.
        if (chunks != 1) {
            for (int i = 0; i < chunks; i++) {
                if (isInteger) {
                    segmentFile = FileUtils.writeSegment(i * blockSize, videoFile, blockSize, "seperateFile" + partNumber, raf);
                    fileList.add(new DepartFile(segmentFile, ++partNumber));
                } else {
                    // Traced for 12 MiB: i = 0 writes 5 MiB as part 1, i = 1 writes 5 + 2 = 7 MiB
                    // from offset 5 MiB as part 2, and i = 2 writes nothing. For 7 MiB (chunks 2),
                    // the single i = 0 segment holds the whole file.
                    if (i == (chunks - 1)) {
                        // 最后一块已并入倒数第二块
                    } else if (i == chunks - 2) {
                        segmentFile = FileUtils.writeSegment(i * blockSize, videoFile, blockSize + diff, "seperateFile" + partNumber, raf);
                        fileList.add(new DepartFile(segmentFile, ++partNumber));
                    } else {
                        segmentFile = FileUtils.writeSegment(i * blockSize, videoFile, blockSize, "seperateFile" + partNumber, raf);
                        fileList.add(new DepartFile(segmentFile, ++partNumber));
                    }
                }
            }
        } else {
            segmentFile = FileUtils.writeSegment(0, videoFile, videoFile.length(), "seperateFile0", raf);
            fileList.add(new DepartFile(segmentFile, 1));
            try {
                raf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return fileList;
        }
        try {
            raf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileList;
    }

    /**
     * 合并文件
     */
    @SuppressLint("CheckResult")
    private void completeUpload(List<String> tags, String uploadId, List<DepartFile> departFiles) {
        // tags holds one JSON string per part; on success the returned string, logged as the video
        // URL, is posted as data.
        addDisposable(uploader.completeMultipart(tags, uploadId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.log("UpFileVM","@@@up--->上报完成成功，videoUrl="+s);
                uploadResult.setData(s);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                uploadResult.setError(-1, ResourceUtils.getString(StringRes.upload_failed));
                Logger.log("UpFileVM","@@@up--->上报完成失败，errCode="+errorCode+", errMsg="+errorMsg);
            }
        }));

        // Segments are deleted right after the request is issued, without waiting for its
        // callback. Every part has been uploaded by then, since this runs only when the tag count
        // reaches the part count.
        if (departFiles != null) {
            for (DepartFile file : departFiles) {
                if (file.getFile().exists()) {
                    file.getFile().delete();
                }
            }
        }
    }

    public void uploadVideo(String videoPathSource, boolean isPress, LifecycleOwner lifecycleOwner, LiveDataObserver<String> liveDataObserver) {
        Logger.log("UpFileVM","@@@up--->videoPathSource="+videoPathSource);
        Logger.log("UpFileVM","@@@up--->isPress="+isPress);
        // Each call adds another observer to the same uploadResult before starting the chain.
        uploadResult.observe(lifecycleOwner, liveDataObserver);
        requestUploadId(videoPathSource, isPress);
    }
}
