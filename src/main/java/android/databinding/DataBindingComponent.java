package android.databinding;

/**
 * The app's binding component. No binding adapter needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
