/*
 * Empty marker interface with no methods in the VIP package.
 */
package app.vip;

public interface VipEventListener {}
