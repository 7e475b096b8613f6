/*
 * Finds user-perceived character boundaries with a character BreakIterator over a copy of the text
 * taken at construction.
 */
package app.text.segments;

import java.text.BreakIterator;

import app.ui.screens2.ScreenComposables;

public final class CharacterBoundaries extends ScreenComposables {
   public final BreakIterator iterator;

   public CharacterBoundaries(CharSequence text) {
      BreakIterator characterIterator = BreakIterator.getCharacterInstance();
      characterIterator.setText(text.toString());
      this.iterator = characterIterator;
   }

   @Override
   public int nextOffset(int offset) {
      // Returns BreakIterator.DONE past the last boundary; for e followed by a combining accent
      // and then x, nextOffset(0) is 2.
      return this.iterator.following(offset);
   }

   @Override
   public int previousOffset(int offset) {
      return this.iterator.preceding(offset);
   }
}
