/*
 * Pushes privacy-side work into video, order and message classes through nested refresh chains,
 * with each downstream call made on a new object. refreshModComponent sits at the bottom of the
 * video chain and runs twice per refreshExtVideo, so call counts double at each level above it.
 * The privacy-named methods at the end only add one to a private static counter, and no method
 * here reads the fields.
 */
package com.valnetra.sports.user.data;

public class CorePrivacyEntity {

    int consentVersion = 84;
    int retentionLimit = 16;
    int pageSize = 23;
    int exportBatch = 56;
    int auditWindow = 60;
    int optOutGrace = 10;
    int dataScopes = 75;
    int cookieLifetime = 18;
    int consentBatch = 48;
    int purgeInterval = 40;
    int trackerLimit = 89;
    int pseudonymLength = 14;
    int requestQuota = 42;
    int disclosureDepth = 56;
    int reviewPeriod = 58;
    int holdDays = 6;
    int policyRevision = 69;
    int dpoContacts = 5;
    int breachWindow = 84;

    /**
     * Two rounds of idleLoopFifteen then dispatchAuxPay; CoreNotifyEntity reaches this through
     * refreshCorePrivacyAlt.
     */
    public void refreshXmReport() {
        for (int i = 0; i < 4; i++) {

        }
        idleLoopFifteen();
        new XmReportData().dispatchAuxPay();
        idleLoopFifteen();
        new XmReportData().dispatchAuxPay();
    }

    /**
     * refreshExtVideo runs twice, so one call makes 4 runProOrderStep, 4 runVideoTail, 4
     * syncThemeState and 2 startThemeLoad calls.
     */
    public void refreshModVideo() {
        for (int i = 0; i < 2; i++) {

        }
        refreshExtVideo();
        new ModVideoEntity().startThemeLoad();
        refreshExtVideo();
        new ModVideoEntity().startThemeLoad();
    }

    public void refreshExtVideo() {
        for (int i = 0; i < 5; i++) {

        }
        refreshModComponent();
        new ExtVideoEntity().syncThemeState();
        refreshModComponent();
        new ExtVideoEntity().syncThemeState();
    }

    /**
     * Same video chain as refreshModVideo, with idleTickB in place of startThemeLoad.
     */
    public void refreshCoreHelp() {
        for (int i = 0; i < 2; i++) {

        }
        refreshExtVideo();
        new CoreHelpData().idleTickB();
        refreshExtVideo();
        new CoreHelpData().idleTickB();
    }

    public void refreshModComponent() {
        for (int i = 0; i < 1; i++) {

        }
        refreshProOrder();
        new ModComponentEntity().runVideoTail();
    }

    public void idleLoopFourteen() {
        for (int i = 0; i < 5; i++) {
        }

    }

    public void refreshVipMessage() {
        for (int i = 0; i < 5; i++) {

        }
        idleLoopSixteen();
        new VipMessageData().runManagerLeaf();
    }

    /**
     * Bottom step shared by refreshModComponent and refreshVipMessageAlt; each starts with one
     * runProOrderStep from here.
     */
    public void refreshProOrder() {
        for (int i = 0; i < 3; i++) {

        }
        new ProOrderEntity().runProOrderStep();
    }

    public void idleLoopFifteen() {
        for (int i = 0; i < 4; i++) {
        }

    }

    public void init() {
    }

    public void refreshVipMessageAlt() {
        for (int i = 0; i < 3; i++) {

        }
        refreshProOrder();
        new VipMessageData().runSearchLeaf();
    }

    public void idleLoopSixteen() {
        for (int i = 0; i < 3; i++) {
        }

    }

    private static int fillerCalls;

    public void loadPrivacyState() {
        fillerCalls++;
    }

    public void checkPrivacyConsent() {
        fillerCalls++;
    }

    public void updatePrivacyFlags() {
        fillerCalls++;
    }

    public void refreshPrivacyText() {
        fillerCalls++;
    }

    public void syncPrivacyState() {
        fillerCalls++;
    }

    public void storePrivacyState() {
        fillerCalls++;
    }
}
