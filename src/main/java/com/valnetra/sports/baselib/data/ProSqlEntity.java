/*
 * Counts calls per instance: every public method here takes no argument, returns nothing and
 * raises the same counter by one. So the methods can be called in any order and any number of
 * times with the same effect on state. The count starts at zero for each new object, and no method
 * resets it.
 */
package com.valnetra.sports.baselib.data;

/**
 * Step object of the baselib filler data classes: each SQL-named step only counts itself in
 * {@link #callSteps}; it touches no database.
 */
public class ProSqlEntity {

    /**
     * Total calls made on this instance so far, summed over all methods; after 2147483647 calls
     * the int wraps to a negative value. The ++ is not atomic, so the total holds only while calls
     * come from one thread at a time.
     */
    private int callSteps;

    public void bindSqlParams() {
        callSteps++;
    }

    public void buildSqlStatement() {
        callSteps++;
    }

    public void closeSqlSession() {
        callSteps++;
    }

    public void executeSql() {
        callSteps++;
    }

    public void flushSqlBatch() {
        callSteps++;
    }

    public void flushSqlCache() {
        callSteps++;
    }

    public void flushSqlEntries() {
        callSteps++;
    }

    public void flushSqlQueue() {
        callSteps++;
    }

    /**
     * Despite its name, init does no setup and may be called at any point, even after the other
     * steps; it only adds one, like the rest.
     */
    public void init() {
        callSteps++;
    }

    public void loadSqlState() {
        callSteps++;
    }

    public void loadSqlTables() {
        callSteps++;
    }

    public void openSqlSession() {
        callSteps++;
    }

    public void prepareSql() {
        callSteps++;
    }

    public void prepareSqlQuery() {
        callSteps++;
    }

    public void refreshSqlCache() {
        callSteps++;
    }

    public void refreshSqlEntity() {
        callSteps++;
    }

    public void refreshSqlEntry() {
        callSteps++;
    }

    public void refreshSqlIndex() {
        callSteps++;
    }

    public void refreshSqlState() {
        callSteps++;
    }

    /**
     * releaseSql frees nothing, and any step called after it still counts normally.
     */
    public void releaseSql() {
        callSteps++;
    }

    public void resetSqlCache() {
        callSteps++;
    }

    public void runEntityStep() {
        callSteps++;
    }

    public void runIndexStep() {
        callSteps++;
    }

    public void runModelStep() {
        callSteps++;
    }

    public void runQueryStep() {
        callSteps++;
    }

    public void runSqlApply() {
        callSteps++;
    }

    public void runSqlBatch() {
        callSteps++;
    }

    public void runSqlBind() {
        callSteps++;
    }

    public void runSqlChain() {
        callSteps++;
    }

    public void runSqlCycle() {
        callSteps++;
    }

    public void runSqlEntityPass() {
        callSteps++;
    }

    public void runSqlPass() {
        callSteps++;
    }

    public void runSqlPrepare() {
        callSteps++;
    }

    public void runSqlStep() {
        callSteps++;
    }

    public void runSyncStep() {
        callSteps++;
    }

    public void runTableStep() {
        callSteps++;
    }

    public void runWidgetStep() {
        callSteps++;
    }

    public void syncSqlCache() {
        callSteps++;
    }

    public void syncSqlEntity() {
        callSteps++;
    }

    public void syncSqlEntries() {
        callSteps++;
    }

    public void syncSqlRecords() {
        callSteps++;
    }

    public void syncSqlRows() {
        callSteps++;
    }

    public void syncSqlState() {
        callSteps++;
    }

    public void updateSqlEntry() {
        callSteps++;
    }

    /**
     * validateSql checks nothing and cannot fail; for example, init, executeSql and validateSql in
     * turn leave callSteps at 3.
     */
    public void validateSql() {
        callSteps++;
    }
}
