/*
 * Camera-named steps that fan out into call chains. Each method runs a counting loop with an empty
 * body, then calls members of this class and a method on a newly constructed collaborator, many in
 * two rounds. Doubling nests deeply: frame, zoom, lens and exposure steps call one another, so one
 * outer call can trigger dozens of collaborator calls. The last public group only raises the
 * private callSteps counter.
 */
package com.valnetra.sports.baselib.entity;

public class BaseCameraEntity {

    int frameWidth = 36;
    int frameHeight = 20;
    int sensorOffset = 74;
    int isoLevel = 97;
    int focusDistance = 39;
    int zoomLevel = 20;
    int whiteBalance = 13;
    int colorTemp = 14;
    int lensAperture = 24;
    int shutterSpeed = 92;
    int flashMode = 63;
    int sensorGain = 30;
    int previewFps = 23;
    int jpegQuality = 97;
    int stabilizerMode = 21;
    int hdrThreshold = 14;

    public void init() {

    }

    /**
     * Each syncFrameDimensions call runs idleCameraOnce, which only loops, then
     * ModCommonData.runClientChainA. Paired with XmNetworkEntity.refreshVideoHome, this runs
     * twice.
     */
    public void refreshFrameSizes() {
        for (int i = 0; i < 1; i++) {
        }
        syncFrameDimensions();
        new XmNetworkEntity().refreshVideoHome();
        syncFrameDimensions();
        new XmNetworkEntity().refreshVideoHome();
    }

    /**
     * Worked count: each resetWhiteBalance yields eight ProComponentEntity.flushScoreCache calls.
     * One call here gives sixteen of those plus two networkTrackStep calls.
     */
    public void refreshExposure() {
        for (int i = 0; i < 4; i++) {
        }
        resetWhiteBalance();
        new ProComponentEntity().networkTrackStep();
        resetWhiteBalance();
        new ProComponentEntity().networkTrackStep();
    }

    /**
     * Two probeCameraChain calls, each making two AuxAudioEntity.probeHelperTwice calls, give four
     * in total.
     */
    public void refreshIsoLevels() {
        for (int i = 0; i < 3; i++) {
        }
        probeCameraChain();
        probeCameraChain();
    }

    /**
     * Worked count: two readPreviewFps calls give four refreshFrameSizes calls. That makes eight
     * syncFrameDimensions runs, so eight runClientChainA and eight refreshVideoHome calls.
     */
    public void applyZoomLevels() {
        for (int i = 0; i < 5; i++) {
        }
        readPreviewFps();
        readPreviewFps();
    }

    public void applyFocusDistance() {
        for (int i = 0; i < 3; i++) {
        }
        idleCameraThrice();
        new ProComponentEntity().flushScoreCache();
        idleCameraThrice();
        new ProComponentEntity().flushScoreCache();
    }

    /**
     * Trace: resetLens → previewFlash → two refreshLens → applyFocusDistance (two flushScoreCache
     * each). Per resetLens that is four flushScoreCache, two runExtPayRound and one
     * GenMainData.syncCameraChain; this method does it twice.
     */
    public void resetWhiteBalance() {
        for (int i = 0; i < 4; i++) {
        }
        resetLens();
        new VipContactData().idleD();
        resetLens();
        new VipContactData().idleD();
    }

    /**
     * AuxSettingEntity.pollHelperFive only loops, so the work equals two resetWhiteBalance runs,
     * which is sixteen flushScoreCache calls.
     */
    public void tuneColorTemp() {
        for (int i = 0; i < 4; i++) {
        }
        resetWhiteBalance();
        new AuxSettingEntity().pollHelperFive();
        resetWhiteBalance();
        new AuxSettingEntity().pollHelperFive();
    }

    /**
     * Each trimZoomLevels runs the full applyZoomLevels fan-out plus
     * AuxSortEntity.fetchSortedBatch. Two rounds give sixteen runClientChainA calls.
     */
    public void lockAperture() {
        for (int i = 0; i < 1; i++) {
        }
        trimZoomLevels();
        new AuxClientEntity().runVideoChain();
        trimZoomLevels();
        new AuxClientEntity().runVideoChain();
    }

    public void adjustShutter() {
        for (int i = 0; i < 2; i++) {
        }
        syncFrameDimensions();
        new GenMainData().syncSortChain();
        syncFrameDimensions();
        new GenMainData().syncSortChain();
    }

    public void previewFlash() {
        for (int i = 0; i < 4; i++) {
        }
        refreshLens();
        new AuxExtensionData().runExtPayRound();
        refreshLens();
        new AuxExtensionData().runExtPayRound();
    }

    public void probeCameraChain() {
        for (int i = 0; i < 3; i++) {
        }
        idleCameraOnce();
        new AuxAudioEntity().probeHelperTwice();
        idleCameraOnce();
        new AuxAudioEntity().probeHelperTwice();
    }

    public void readPreviewFps() {
        for (int i = 0; i < 2; i++) {
        }
        refreshFrameSizes();
        refreshFrameSizes();
    }

    public void refreshLens() {
        for (int i = 0; i < 1; i++) {
        }
        applyFocusDistance();
    }

    /**
     * The four probeHelperTwice calls from refreshIsoLevels come before
     * ExtPayEntity.syncPaymentStageTwo.
     */
    public void applyHdrThreshold() {
        for (int i = 0; i < 3; i++) {
        }
        refreshIsoLevels();
        new ExtPayEntity().syncPaymentStageTwo();
    }

    public void stopStabilizer() {
        for (int i = 0; i < 1; i++) {
        }
        applyJpegQuality();
        new AppConfigData().refreshNetworkEntity();
    }

    public void idleHdrCycle() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * Runs shutdownCamera in full (refreshExposure, then XmPayEntity.refreshSqlChain) before
     * ProComponentEntity.jsonMediaStep.
     */
    public void enableHdr() {
        for (int i = 0; i < 3; i++) {
        }
        shutdownCamera();
        new ProComponentEntity().jsonMediaStep();
    }

    public void resetLens() {
        for (int i = 0; i < 1; i++) {
        }
        previewFlash();
        new GenMainData().syncCameraChain();
    }

    public void idleCameraFive() {
        for (int i = 0; i < 5; i++) {
        }
    }

    /**
     * adjustShutter alternates syncFrameDimensions with GenMainData.syncSortChain twice, then
     * ProComponentEntity.mainGraphPass runs.
     */
    public void restoreShutter() {
        for (int i = 0; i < 3; i++) {
        }
        adjustShutter();
        new ProComponentEntity().mainGraphPass();
    }

    /**
     * Shared by stopStabilizer and releaseJpegBuffer. The eight-call applyZoomLevels fan-out
     * precedes ProHomeEntity.networkHuRelay.
     */
    public void applyJpegQuality() {
        for (int i = 0; i < 5; i++) {
        }
        applyZoomLevels();
        new ProHomeEntity().networkHuRelay();
    }

    public void sendFlashCommand() {
        for (int i = 0; i < 4; i++) {
        }
        syncFrameDimensions();
        new AppMediaEntity().refreshGenMain();
    }

    public void idleCameraThrice() {
        for (int i = 0; i < 3; i++) {
        }
    }

    public void shutdownCamera() {
        for (int i = 0; i < 4; i++) {
        }
        refreshExposure();
        new XmPayEntity().refreshSqlChain();
    }

    public void idleCameraPause() {
        for (int i = 0; i < 5; i++) {
        }
    }

    public void syncFrameDimensions() {
        for (int i = 0; i < 4; i++) {
        }
        idleCameraOnce();
        new ModCommonData().runClientChainA();
    }

    /**
     * One-step loop and nothing else. AuxSortEntity.tallyCounts and syncFrameDimensions call it.
     */
    public void idleCameraOnce() {
        for (int i = 0; i < 1; i++) {
        }
    }

    public void releaseJpegBuffer() {
        for (int i = 0; i < 3; i++) {
        }
        applyJpegQuality();
        new XmPayEntity().refreshSearchVideo();
    }

    /**
     * AuxSortEntity.fetchSortedBatch runs gatherPivots and then VipVideoData.runSortOnce, after
     * the zoom fan-out.
     */
    public void trimZoomLevels() {
        for (int i = 0; i < 5; i++) {
        }
        applyZoomLevels();
        new AuxSortEntity().fetchSortedBatch();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Each of the following public methods only adds one to callSteps. For example, openCamera
     * then closeCamera raise it by two. The int counter wraps to negative past Integer.MAX_VALUE.
     */
    public void applyCameraPlugin() {
        callSteps++;
    }

    public void attachAudioTrack() {
        callSteps++;
    }

    public void captureCameraFrame() {
        callSteps++;
    }

    public void captureResult() {
        callSteps++;
    }

    public void closeCamera() {
        callSteps++;
    }

    public void configureCameraPreview() {
        callSteps++;
    }

    public void idleCameraThree() {
        callSteps++;
    }

    public void loadCameraPlugin() {
        callSteps++;
    }

    public void mapCameraFrame() {
        callSteps++;
    }

    public void openCamera() {
        callSteps++;
    }

    public void openCameraSession() {
        callSteps++;
    }

    public void processResultFrame() {
        callSteps++;
    }

    public void releaseCameraPlugin() {
        callSteps++;
    }

    public void releaseCameraSession() {
        callSteps++;
    }

    public void resetCameraState() {
        callSteps++;
    }

    public void saveCaptureResult() {
        callSteps++;
    }

    public void startCameraPreview() {
        callSteps++;
    }

    /**
     * Last counting method; it constructs no collaborator and starts no chain.
     */
    public void stopCameraPreview() {
        callSteps++;
    }
}
