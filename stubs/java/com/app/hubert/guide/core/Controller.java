// Stand-in for NewbieGuide (com.app.hubert.guide), not served by any registry.
package com.app.hubert.guide.core;

/**
 * Handle of a shown guide, passed to guide listeners.
 */
public class Controller {
}
