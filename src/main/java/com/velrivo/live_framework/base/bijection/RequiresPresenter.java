/*
 * Annotation naming the Presenter class a view needs. It is kept at runtime for reflection and is
 * inherited by subclasses of an annotated class.
 */
package com.velrivo.live_framework.base.bijection;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 指定View所需的Presenter
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface RequiresPresenter {

    Class<? extends Presenter> value();

}
