/*
 * Captures frames from the first TextureView found in a view tree, either as a single screenshot
 * shown in a dialog and optionally written to external storage, or as a timed GIF recording.
 * Background threads do the capture, file and encoding work, and post message codes to a handler,
 * which shows the dialogs and drives recording ticks on its own thread. During recording, each
 * tick queues a frame grab on a thread pool that writes a downscaled PNG into a cache folder. When
 * time runs out, saveGif drains that pool, encodes the sorted frames into a GIF under saveDir and
 * posts MSG_FILE_SAVED. Fields such as lastBitmap, scaledBitmap, savedFile and saved are shared
 * between these threads and the handler.
 */
package screenshot;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import app.pay.ScreenDialog;


import util.Logger;
import util.TimeFormatter;
import util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class ScreenShotUtils {
    public Context context;
    public final String logTag = "ScreenShotUtils";
    public ScreenDialog screenshotDialog;
    public ScreenDialog recordDialog;
    public Handler handler;
    public Bitmap lastBitmap;
    /**
     * Saved screenshots and finished GIFs go to this folder on external storage, while raw
     * recording frames go to the app cache folder.
     */
    public final String saveDir=Environment.getExternalStorageDirectory().getPath()+"/DCIM/ZalsaRo/";
    public File savedFile;
    public int duration;
    public long startTime;
    /**
     * Four consecutive codes, 128 to 131, that the handler switches on.
     */
    public final int MSG_SHOW_SCREENSHOT = 128;
    public final int MSG_FILE_SAVED = MSG_SHOW_SCREENSHOT +1;
    public final int MSG_SHOW_GIF_DIALOG = MSG_SHOW_SCREENSHOT +2;
    public final int MSG_RECORD_TICK = MSG_SHOW_SCREENSHOT +3;
    /**
     * Created on the first frame grab and handed off by saveGif, so each recording starts with a
     * fresh pool.
     */
    public ExecutorService executor;
    /**
     * Holds the frame most recently written by a pool thread; the GIF loading dialog previews
     * whichever frame was last stored here.
     */
    public Bitmap scaledBitmap;
    public ScreenDialog.DialogActionListener resultCallback;
    public View recordView;

    public ScreenShotUtils(Context context) {
        // A Handler made without a Looper binds to the constructing thread's looper, so this class
        // must be built on a looper thread, normally the main thread where the dialogs run.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_SHOW_SCREENSHOT:
                        screenshotDialog.showScreenShot(lastBitmap)
                                .setDismissListener(null)
                                .show();
                        break;
                    case MSG_FILE_SAVED:
                        if (recordDialog != null) {
                            // savedFile was assigned by encodeGif before this message was posted.
                            Logger.debug(">>>>>>saveFile",savedFile.toString());
                            recordDialog.setDismissListener(new ScreenDialog.OnDismissListener() {
                                @Override
                                public void onDismissed(boolean isSave) {
                                    // clearTempFiles reads this flag to decide whether to delete
                                    // savedFile.
                                    saved=isSave;
                                    Logger.debug(">>>>>","onDismiss     isSave:   "+isSave);
                                    clearTempFiles();
                                }
                            }).showGif(savedFile).show();
                        }
                        break;
                    case MSG_SHOW_GIF_DIALOG:
                        recordDialog
                                .showLoadingScreenShot(scaledBitmap)
                                .show();
                        break;
                    case MSG_RECORD_TICK:
                        // Each tick queues one frame grab, then either schedules the next tick or
                        // ends the recording.
                        takeScreenshot();
                        onRecordTick();
                        break;
                }
            }
        };
        this.context = context;
    }

    public void takeScreenshot() {
        if(executor==null){
            executor= Executors.newFixedThreadPool(5);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread and needs recordView to contain a TextureView. getBitmap
                // returns a new copy of the current frame, which is recycled once the scaled copy
                // is written.
                Bitmap bitmap =((TextureView)findTextureView(recordView)).getBitmap();
                if(bitmap != null){
                    saveBitmap(bitmap);
                    bitmap.recycle();
                }
            }
        });
    }

    public boolean saved=false;
    public void showScreenshot(View view, ScreenDialog.DialogActionListener resultCallback) {
        screenshotDialog = new ScreenDialog(context);
        screenshotDialog.setActionListener(resultCallback);
        saved=false;
        clearTempFiles();
        this.resultCallback = resultCallback;
        // Capture runs off the handler thread; captureBitmap posts MSG_SHOW_SCREENSHOT once
        // lastBitmap is set.
        new Thread(() -> captureBitmap(view)).start();
    }

    // Deletes the captured frames; the last GIF is deleted too once the dialog reported isSave.
    public void clearTempFiles() {
        File file = getFrameDir();
        // The children are deleted first because File.delete does not remove a directory that
        // still has files in it.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            for (int i = 0; i < children.length; i++) {
                children[i].delete();
            }
            file.delete();
        }else if (file.exists()) {
            file.delete();
        }

        if (savedFile != null && savedFile.exists()&&saved) {
            savedFile.delete();
        }
    }

    public void cancelAll() {
        // Pending messages are removed first, so no tick or dialog fires after cancelling.
        handler.removeMessages(MSG_RECORD_TICK);
        handler.removeMessages(MSG_SHOW_SCREENSHOT);
        handler.removeMessages(MSG_SHOW_GIF_DIALOG);
        handler.removeMessages(MSG_FILE_SAVED);
        if (screenshotDialog != null && screenshotDialog.isShowing()) {
            screenshotDialog.dismissDialog();
        }
        if (recordDialog != null && recordDialog.isShowing()) {
            // Frames are cleared before the recording dialog closes, so an aborted recording
            // leaves no PNGs behind.
            clearTempFiles();
            recordDialog.dismissDialog();
        }
    }

    /**
     * Returns the text after the last dot, for example "a.b.png" gives "png". A name with no dot,
     * or with the dot as its last character such as "name.", is returned whole, and null is
     * returned as null.
     */
    public String getFileExtension(String fileName) {
        if (fileName != null && fileName.length() > 0) {
            int dot = fileName.lastIndexOf('.');
            if (dot > -1 && dot <fileName.length() - 1) {
                return fileName.substring(dot + 1);
            }
        }
        return fileName;
    }

    /**
     * Depth-first search that returns the first TextureView in child order, or null if the tree
     * holds none.
     */
    public View findTextureView(View view) {
        if (view instanceof TextureView) {
            return view;
        } else if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View result = findTextureView(parent.getChildAt(i));
                if (result instanceof TextureView) {
                    return result;
                }
            }
        }
        return null;
    }

    public void startRecording(View view, ScreenDialog.DialogActionListener resultCallback) {
        recordDialog = new ScreenDialog(context);
        recordDialog.setActionListener(resultCallback);
        saved=false;
        this.resultCallback = resultCallback;
        this.recordView = view;
        clearTempFiles();
        // onRecordTick measures elapsed milliseconds from this moment.
        startTime = new Date().getTime();
        // The first tick runs at once; onRecordTick then schedules every tick after it.
        handler.sendEmptyMessage(MSG_RECORD_TICK);
        recordDialog.showWithoutSave();
    }

    // Records for five seconds, grabbing a frame every 200 ms, then encodes the GIF.
    public void onRecordTick() {
        // Elapsed time in ms; a tick arriving at 5010 ms ends the recording. Ticks land at about
        // 0, 200 and so on up to 5000, so roughly 26 frames are grabbed, or fewer if the ticks
        // drift.
        duration = (int) (new Date().getTime() - startTime);
        if (recordDialog != null) {
            recordDialog.setProgress(duration);
        }
        if (duration >= 5000) {
            if (recordDialog != null) {
                recordDialog.hideProgress();
            }
            handler.removeMessages(MSG_RECORD_TICK);
            // The recording dialog is dismissed before saveGif, which shows the same dialog again
            // as a loading view through MSG_SHOW_GIF_DIALOG.
            recordDialog.dismissDialog();
            saveGif();
            // Called right after encoding starts on another thread, so it does not wait for the
            // GIF file to be written.
            resultCallback.onRetry();
        } else {
            handler.sendEmptyMessageDelayed(MSG_RECORD_TICK, 200);
        }
    }

    /**
     * Scales each axis separately; for example, 1920x1080 to 320x180 gives a factor of 1/6 on both
     * axes, and filtering is on for smoother output.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();
        float scaleWidth = ((float) newWidth) / oldWidth;
        float scaleHeight = ((float) newHeight) / oldHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
        return resizedBitmap;
    }

    public boolean saveBitmap(Bitmap bitmap) {
        // Integer division, so 1920x1080 becomes 320x180 and 1000x563 becomes 166x93.
        scaledBitmap = scaleBitmap(bitmap, bitmap.getWidth() / 6, bitmap.getHeight() / 6);
        // Millisecond precision keeps names distinct between consecutive frames.
        String timeFormat = "yyyyMMdd-HHmmssSSS";
        String timeText = TimeFormatter.formatNow(timeFormat);
        File rootDir = getFrameDir();
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }

        String path = rootDir.getPath() + "/Screenshot_" + timeText + ".png";

        File file = new File(path);

        FileOutputStream fout = null;
        try {
            fout = new FileOutputStream(file);
            // PNG is lossless, and Android ignores the quality argument for this format.
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 10, fout);
            fout.flush();
            fout.close();
            Logger.debug(logTag, "gif: " + file.getName() + ",保存成功");

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("Save Fail", context);
            return false;
        }
    }

    public void saveGif() {
        // The loading dialog previews scaledBitmap, the last frame stored so far.
        handler.sendEmptyMessage(MSG_SHOW_GIF_DIALOG);

        Logger.debug(">>>>>>>", "开始保存gif");

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GifEncoder localGifEncoder = new GifEncoder();
        localGifEncoder.setFrameRate(8);
        localGifEncoder.setQuality(20);
        localGifEncoder.setRepeat(0);
        localGifEncoder.start(bos);

        // The pool is moved into a local and the field is cleared, so a new recording creates its
        // own pool while this one drains.
        ExecutorService frameExecutor = executor;
        executor = null;
        new Thread(() -> {
            // shutdown lets the queued grabs finish, and awaitTermination blocks until every
            // queued frame is on disk, so the encoder sees all of them.
            awaitFrames(frameExecutor);
            encodeGif(localGifEncoder, bos);
        }).start();
    }

    private void awaitFrames(ExecutorService frameExecutor) {
        if (frameExecutor == null) {
            return;
        }
        frameExecutor.shutdown();
        try {
            frameExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; encoding still goes ahead with whatever frames exist.
            Thread.currentThread().interrupt();
        }
    }

    private File getFrameDir() {
        return new File(context.getCacheDir(), "ScreenShotFrames");
    }

    private void encodeGif(GifEncoder gifEncoder, ByteArrayOutputStream bos) {
        File file = getFrameDir();
        File[] files = file.listFiles();
        // listFiles gives no fixed order, so frames are sorted by name, which is capture order.
        Arrays.sort(files);
        List<File> fileList = Arrays.asList(files);
        for (int i = 0; i < fileList.size(); i++) {
            file = (File) fileList.get(i);
            String fileSuffixName = getFileExtension(file.getName());
            if (file.isFile() && fileSuffixName.equals("png")) {
                try {
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    // RGB_565 stores 2 bytes per pixel instead of 4, which halves the memory used
                    // by each decoded frame.
                    opt.inPreferredConfig = Bitmap.Config.RGB_565;
                    Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(file), null, opt);
                    if (bitmap != null) {
                        gifEncoder.addFrame(bitmap);
                        bitmap.recycle();
                    }
                    Logger.debug(">>>>>>>", file.getName() + ",添加gif成功");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    Logger.debug(">>>>>>>", e.getMessage());
                }
            }
        }
        // Completes the GIF data in bos, which is then copied to a file in one write.
        gifEncoder.finish();

        String timeFormat = "yyyyMMdd-HHmmssSSS";
        String timeText = TimeFormatter.formatNow(timeFormat);
        file = new File(saveDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        String path = file.getPath();
        path += "/ScreenRecode_" + timeText + ".gif";
        savedFile = new File(path);
        try {
            FileOutputStream fos = new FileOutputStream(savedFile);
            fos.write(bos.toByteArray());
            // Posted only after the write succeeds; on an exception, only a log line is produced.
            handler.sendEmptyMessage(MSG_FILE_SAVED);
        } catch (FileNotFoundException e) {
            Logger.debug(">>>>>>>", e.getMessage());
        } catch (IOException e) {
            Logger.debug(">>>>>>>", e.getMessage());
        }

        // Removes the frame PNGs. saved is still false from startRecording at this point, so the
        // new GIF is kept.
        clearTempFiles();
    }

    private void captureBitmap(View view) {
        // Runs on a background thread; the handler reads lastBitmap only after this message
        // arrives.
        lastBitmap = ((TextureView) findTextureView(view)).getBitmap();
        Message message = handler.obtainMessage();
        message.what = MSG_SHOW_SCREENSHOT;
        message.sendToTarget();
    }

    public void saveScreenshot() {
        // Writes lastBitmap, so showScreenshot must have run before this call.
        new Thread(() -> writeScreenshotFile()).start();
    }

    private void writeScreenshotFile() {
        // Also removes leftover recording frames, and the last GIF too if saved is true.
        clearTempFiles();
        // Names have one-second resolution, so two saves in the same second write to the same
        // path.
        String timeFormat = "yyyyMMdd-HHmmss";
        String timeText = TimeFormatter.formatNow(timeFormat);
        File rootDir = new File(saveDir);
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }

        String path = rootDir.getPath() + "/Screenshot_" + timeText + ".png";
        File file = new File(path);

        FileOutputStream fout = null;
        try {
            fout = new FileOutputStream(file);
            lastBitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
