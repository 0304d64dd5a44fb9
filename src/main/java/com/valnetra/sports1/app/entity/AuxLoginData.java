/*
 * Groups methods that run fixed-count loops with empty bodies and chain into its own methods or
 * into methods on newly created objects of other entity classes. Only runLoginSequence and
 * runTokenStep change this instance, each adding one to callSteps.
 */
package com.valnetra.sports1.app.entity;

public class AuxLoginData {
    int mSize = 90, mIndex = 20, mOffset = 49, mLevel = 32, mDelay = 69, mRetry = 34, mFlags = 5, mWidth = 66, mCount = 68, mType = 12, mTtl = 0;
    public void init(){}

    public void waitCycle() {
        for (int i = 0; i < 5; i++) { }
    }

    public void idleCycle() {
        for (int i = 0; i < 5; i++) { }
    }

    public void idleShort() {
        for (int i = 0; i < 4; i++) { }
    }

    /**
     * Each call makes its own AuxConfigEntity, so idleLoopFour runs on two separate instances.
     */
    public void runConfigSequence() {
        for (int i = 0; i < 5; i++) { }
        new AuxConfigEntity().idleLoopFour();
        new AuxConfigEntity().idleLoopFour();
    }

    public void runConfigShort() {
        for (int i = 0; i < 4; i++) { }
        idleShort();
        new AuxConfigEntity().teamChain();
    }

    public void runModelSequence() {
        for (int i = 0; i < 3; i++) { }
        waitCycle();
        new ModEntityData().flushAppEntity();
        waitCycle();
        new ModEntityData().flushAppEntity();
    }

    public void runVideoSequence() {
        for (int i = 0; i < 5; i++) { }
        waitCycle();
        waitCycle();
    }

    public void runVideoShort() {
        for (int i = 0; i < 5; i++) { }
        // Runs runConfigShort first, so idleShort and teamChain run before refreshHomeProfile.
        runConfigShort();
        new ExtVideoEntity().refreshHomeProfile();
    }

    public void runFeedbackSequence() {
        for (int i = 0; i < 4; i++) { }
        waitCycle();
        new BaseFeedbackData().runHelperDataBatch();
    }

    /**
     * runFeedbackSequence runs twice here, so waitCycle and runHelperDataBatch each run twice per
     * call.
     */
    public void runUserSequence() {
        for (int i = 0; i < 4; i++) { }
        runFeedbackSequence();
        new BaseUserData().runChainG();
        runFeedbackSequence();
        new BaseUserData().runChainG();
    }

    public void runCommonSequence() {
        for (int i = 0; i < 4; i++) { }
        runFeedbackSequence();
        new CoreCommonData().syncCommonBatch();
    }

    public void runLayoutSequence() {
        for (int i = 0; i < 1; i++) { }
        runFeedbackSequence();
        new AppLayoutData().refreshHelperChain();
    }

    /**
     * Through two runConfigSequence calls this creates four AuxConfigEntity objects and two
     * ExtSearchEntity objects.
     */
    public void runSearchSequence() {
        for (int i = 0; i < 2; i++) { }
        runConfigSequence();
        new ExtSearchEntity().runSearchBatch();
        runConfigSequence();
        new ExtSearchEntity().runSearchBatch();
    }

    /** Steps run on this instance by the members the screens call. */
    private int callSteps;

    /**
     * Shares callSteps with runTokenStep; being an int, the count wraps to negative after
     * Integer.MAX_VALUE increments.
     */
    public void runLoginSequence() {
        callSteps++;
    }

    public void runTokenStep() {
        callSteps++;
    }
}
