package androidx.databinding;

/**
 * The binding-adapter component; the data-binding processor would generate it. The app's binding adapters
 * are static, so it declares nothing.
 */
public interface DataBindingComponent {
}
