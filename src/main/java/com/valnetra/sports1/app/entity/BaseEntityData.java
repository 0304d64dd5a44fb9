/*
 * Chains task methods. Each one runs a counted loop with an empty body, then calls other methods
 * of this class, one method on a new object of another entity class, or both, often twice. Calls
 * nest inside the class, such as runVideoAboutTasks into runVipAboutTasks into runLayoutTasks, so
 * one public call can create several objects. Each new object is used for one call and dropped.
 * init has no body, so this class needs no particular call order.
 */
package com.valnetra.sports1.app.entity;

public class BaseEntityData {
    
    int sizeA=95;
    int sizeB=38;
    int sizeC=84;
    int sizeD=92;
    int sizeE=56;
    int sizeF=75;
    int sizeG=80;
    int sizeH=94;
    int sizeI=24;
    int sizeJ=23;
    int sizeK=0;

    /**
     * Creates a separate BaseHelperData for each of its two processSchemaData calls instead of
     * reusing one.
     */
    public void runHelperTasks(){
        for(int a = 0; a<4;a++){

        }
        emptyStepA();
        new BaseHelperData().processSchemaData();
        emptyStepA();
        new BaseHelperData().processSchemaData();
    }

    public void runLayoutTasks(){
        for(int a = 0; a<5;a++){

        }
        new AppLayoutData().refreshXmlData();
        new AppLayoutData().refreshXmlData();
    }

    public void runUserTasks(){
        for(int a = 0; a<4;a++){

        }
        runModuleTasks();
        new BaseUserData().runChainA();
        runModuleTasks();
        new BaseUserData().runChainA();
    }

    public void runAuthTasks(){
        for(int a = 0; a<5;a++){

        }
        new ExtAuthData().pollLayoutCache();
        new ExtAuthData().pollLayoutCache();
    }

    /**
     * Each pass goes through runBrowserTasks, runTeamTasks and runModuleTasks. One call therefore
     * yields two warmAppEntity, two syncAdapterData and two syncFeedbackTwice calls.
     */
    public void runCommonTasks(){
        for(int a = 0; a<1;a++){

        }
        runBrowserTasks();
        new CoreCommonData().syncFeedbackTwice();
        runBrowserTasks();
        new CoreCommonData().syncFeedbackTwice();
    }

    /**
     * Because runVideoAboutTasks nests runVipAboutTasks and runLayoutTasks, one call makes four
     * refreshXmlData calls (two per pass, two passes). It also makes two refreshLayoutData and two
     * pollProAudio calls.
     */
    public void runAboutTasks(){
        for(int a = 0; a<4;a++){

        }
        runVideoAboutTasks();
        new BaseAboutEntity().pollProAudio();
        runVideoAboutTasks();
        new BaseAboutEntity().pollProAudio();
    }

    public void runOrderTasks(){
        for(int a = 0; a<3;a++){

        }
        runModuleTasks();
        new ExtOrderEntity().loginExtension();
    }

    public void runTeamTasks(){
        for(int a = 0; a<4;a++){

        }
        runModuleTasks();
    }

    public void runResultTasks(){
        for(int a = 0; a<1;a++){

        }
        runVideoAboutTasks();
        new XmResultData().runGenTeamSequence();
    }

    public void runAppModuleTasks(){
        for(int a = 0; a<4;a++){

        }
        runComponentTasks();
        new ModAppData().runAdapterChain();
    }

    public void runBrowserTasks(){
        for(int a = 0; a<2;a++){

        }
        runTeamTasks();
        new CoreBrowserEntity().syncAdapterData();
    }

    /**
     * The emptyStep methods run only their loop and call nothing, so calling them has no effect on
     * any result.
     */
    public void emptyStepA(){
        for(int a = 0; a<5;a++){

        }
    }

    public void runTeamUserTasks(){
        for(int a = 0; a<3;a++){

        }
        runUserTasks();
        new AuxTeamData().runTeamCycle();
    }

    public void runVipAboutTasks(){
        for(int a = 0; a<2;a++){

        }
        runLayoutTasks();
        new VipAboutEntity().resetCounters();
    }

    public void emptyStepB(){
        for(int a = 0; a<1;a++){

        }
    }

    public void runVideoTasks(){
        for(int a = 0; a<2;a++){

        }
        runTeamTasks();
        new ExtVideoEntity().refreshWidgetHelper();
    }

    public void emptyStepC(){
        for(int a = 0; a<3;a++){

        }
    }

    /**
     * Empty, so callers that run init first, as the activity does for its entities, get no setup
     * from it.
     */
    public void init(){

    }

    public void runComponentTasks(){
        for(int a = 0; a<4;a++){

        }
        new CoreComponentEntity().syncSqlTwice();
    }

    public void runModuleTasks(){
        for(int a = 0; a<2;a++){

        }
        emptyStepA();
        new ModEntityData().warmAppEntity();
    }

    public void runVideoAboutTasks(){
        for(int a = 0; a<4;a++){

        }
        runVipAboutTasks();
        new ExtVideoEntity().refreshLayoutData();
    }
}
