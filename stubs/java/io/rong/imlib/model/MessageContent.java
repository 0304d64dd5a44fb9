// Stand-in for RongCloud IM model classes (io.rong.imlib), not served by any registry.
package io.rong.imlib.model;

/**
 * Body of an IM message.
 */
public abstract class MessageContent {
}
