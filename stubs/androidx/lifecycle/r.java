package androidx.lifecycle;

/**
 * androidx.lifecycle.MutableLiveData under its minified name; j() posts a value (postValue), so it
 * may be called from any thread.
 */
public class r<T> extends MutableLiveData<T> {
    public void j(T value) {
        postValue(value);
    }
}
