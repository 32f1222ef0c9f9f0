package androidx.lifecycle;

/**
 * androidx.lifecycle.ViewModelProvider under its minified name; z.b is ViewModelProvider.Factory,
 * a() is get(Class).
 */
public class z extends ViewModelProvider {
    public z(ViewModelStoreOwner owner, Factory factory) {
        super(owner, factory);
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }

    public interface b extends Factory {
    }
}
