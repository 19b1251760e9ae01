// Stand-in for the gift library's org.dync.giftlibrary.widget.PandaliveGiftAnim (library not available).
package org.dync.giftlibrary.widget;

/** The library's entry/exit animation for a gift row; GiftControl's rows simply appear and go. */
public class PandaliveGiftAnim {
}
