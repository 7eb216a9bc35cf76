/*
 * Supplies generated bindings with their adapters through the single MyComponent getter.
 */
package android.databinding;

import com.velrivo.live.utils.base.MyComponent;

/**
 * The binding component of this app: its binding adapters live in MyComponent.
 */
public interface DataBindingComponent {
    MyComponent getMyComponent();
}
