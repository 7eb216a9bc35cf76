/*
 * Declares a presenter class that has no fields or methods.
 */
package com.velrivo.live.modules.live.live.outputstyle;

public class LiveOutputStylePresenter {
}
