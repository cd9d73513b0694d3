package com.elviro.rahrahianrameza96.activitys;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Typing in the notes' query field lists again the books with notes holding it.
 */
class NoteQueryWatcher implements TextWatcher {
    final ShowAllNote showAllNote;

    NoteQueryWatcher(ShowAllNote showAllNote) {
        this.showAllNote = showAllNote;
    }

    @Override
    public void afterTextChanged(Editable s) {
        showAllNote.query = s.toString();
        showAllNote.showBooks();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
