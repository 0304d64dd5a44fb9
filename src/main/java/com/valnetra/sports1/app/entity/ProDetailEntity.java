/*
 * Holds a set of integer settings and a group of batch methods that fan out into sensor, feedback,
 * contact, order and about work on other data classes. Each call builds a new instance of the
 * class it delegates to, so the calls share no state. The batch methods nest: runSensorBatch is
 * the base step, and runCommonBatch, runMixedFeedback, runSensorFeedback and runOrderFeedback
 * repeat it.
 */
package com.valnetra.sports1.app.entity;

public class ProDetailEntity {

    int sensorDelay = 9;
    int feedbackDelay = 27;
    int contactDelay = 46;
    int orderDelay = 67;
    int clientDelay = 26;
    int pollCount = 6;
    int retryLimit = 53;
    int cacheSize = 82;

    int pageSize = 16;
    int bufferSize = 23;
    int timeoutMs = 63;
    int retryDelay = 65;
    int queueLimit = 79;
    int batchLimit = 76;
    int windowSize = 24;
    int levelCount = 4;
    int maxItems = 86;

    /**
     * Calls syncUtilsSensor twice, each time on a new GenSensorData, so nothing from the first
     * call can reach the second.
     */
    public void runSensorBatch() {
        for (int i = 0; i < 1; i++) {
        }
        idleFour();
        new GenSensorData().syncUtilsSensor();
        idleFour();
        new GenSensorData().syncUtilsSensor();
    }

    /**
     * Runs runSensorBatch twice, with an idle call after each, so one call makes four
     * syncUtilsSensor calls in all.
     */
    public void runCommonBatch() {
        for (int i = 0; i < 4; i++) {
        }
        runSensorBatch();
        new CoreCommonData().idleCommonWaitMinimal();
        runSensorBatch();
        new CoreCommonData().idleCommonWaitMinimal();
    }

    /**
     * Each of the two runMixedFeedback calls runs one runSensorBatch and one runAppBatch. One call
     * therefore makes four syncUtilsSensor calls, two runAppBatch calls and two
     * refreshExtensionSensor calls, interleaved in that order.
     */
    public void runSensorFeedback() {
        for (int i = 0; i < 5; i++) {
        }
        runMixedFeedback();
        new GenSensorData().refreshExtensionSensor();
        runMixedFeedback();
        new GenSensorData().refreshExtensionSensor();
    }

    public void loopFeedback() {
        for (int i = 0; i < 4; i++) {
        }
        new BaseFeedbackData().runUtilsWidgetBatch();
        new BaseFeedbackData().runUtilsWidgetBatch();
    }

    public void loopContact() {
        for (int i = 0; i < 1; i++) {
        }
        new GenContactData().idleTwoB();
    }

    public void runMixedFeedback() {
        for (int i = 0; i < 3; i++) {
        }
        runSensorBatch();
        new BaseFeedbackData().runAppBatch();
    }

    /**
     * clearAboutBuffer runs only after the whole sensor feedback pass has returned.
     */
    public void runOrderFeedback() {
        for (int i = 0; i < 2; i++) {
        }
        runSensorFeedback();
        new ExtOrderEntity().clearAboutBuffer();
    }

    public void idleTwo() {
        for (int i = 0; i < 2; i++) {
        }
    }
    public void idleFour() {
        for (int i = 0; i < 4; i++) {
        }
    }

    public void runVipAbout() {
        for (int i = 0; i < 2; i++) {
        }
        idleFour();
        new VipAboutEntity().applyOrder();
    }
    public void init() {

    }
}
