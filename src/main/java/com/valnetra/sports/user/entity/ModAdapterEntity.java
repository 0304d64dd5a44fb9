/*
 * Counts calls. Every method, static or instance, adds one to a single private static counter and
 * does nothing else. No method takes input or returns a result, so call order and the choice of
 * instance affect only the total.
 */
package com.valnetra.sports.user.entity;

/**
 * ModAdapterEntity: data bean (Gson) with the fields its callers read and write.
 */
public class ModAdapterEntity {
    /**
     * Shared by the class and all objects, starting at 0. It wraps to a negative value once it
     * passes Integer.MAX_VALUE.
     */
    private static int steps;

    public static void pulseXmWebAlt() {
        steps++;
    }

    public static void pulseXmPlugin() {
        steps++;
    }

    /**
     * init does no setup, so objects work the same whether or not it is called first.
     */
    public void init() {
        steps++;
    }

    public void pulseXmWeb() {
        steps++;
    }

    public void pulseProInfo() {
        steps++;
    }

    public void pulseAuxLocationAlt() {
        steps++;
    }

    public void pulseXmWebTwo() {
        steps++;
    }

    public void pulseCoreConfig() {
        steps++;
    }

    public void pulseProBase() {
        steps++;
    }

    public void idleTwo() {
        steps++;
    }

    public void pulseBaseJsonAlt() {
        steps++;
    }

    public void pulseExtJson() {
        steps++;
    }

    public void idleThree() {
        steps++;
    }

    public void pulseBaseJsonAltTwo() {
        steps++;
    }

    public void pulseCoreInfo() {
        steps++;
    }

    public void recurseModXml() {
        steps++;
    }

    public void pulseAppTeamAlt() {
        steps++;
    }

    public void pulseAuxLocation() {
        steps++;
    }

    public void pulseVipColor() {
        steps++;
    }

    public static void refreshAdapterState() {
        steps++;
    }

    public void pulseAudioLayout() {
        steps++;
    }

    public void pulseBaseSystem() {
        steps++;
    }

    public void pulseAppTeam() {
        steps++;
    }

    /**
     * bind, unbind, release and the other lifecycle names below hold no resource, so they need no
     * pairing or order; each is one increment.
     */
    public void bind() {
        steps++;
    }

    public void unbind() {
        steps++;
    }

    public void notifyChanged() {
        steps++;
    }

    public void refresh() {
        steps++;
    }

    public void reset() {
        steps++;
    }

    public void release() {
        steps++;
    }
}
