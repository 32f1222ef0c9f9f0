/*
 * Turns an EditText's edits into a hot PublishSubject stream: each onTextChanged pushes the
 * current text, so subscribers see only changes made after they subscribe.
 */
package app.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import io.reactivex.subjects.PublishSubject

fun EditText.textChanges() = PublishSubject.create<CharSequence>().also { subject ->
    addTextChangedListener(object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let{ subject.onNext(s) }
        }

    })
}
