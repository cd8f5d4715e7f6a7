package androidx.databinding;

/**
 * The binding component type that the runtime and the bindings pass along; the app's layouts need
 * no binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
