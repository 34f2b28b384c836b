package cn.jeesoft.widget.pickerview;

/**
 * Stand-in for the jeesoft pickerview select listener (obfuscated name), written from the app's
 * callers: the same callback as {@link OnOptionChangedListener}, so {@link a_2} takes either.
 */
public interface b_2 extends OnOptionChangedListener {
}
