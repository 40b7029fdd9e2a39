/*
 * Immutable value holding one flag, showTitle; equality and hashing depend on that flag alone.
 */
package app.browser.options;

public final class BrowserOptions {
   public final boolean showTitle;

   public BrowserOptions(boolean showTitle) {
      this.showTitle = showTitle;
   }

   @Override
   public final boolean equals(Object other) {
      // Only an object whose class is exactly BrowserOptions can match, and null is rejected
      // before the identity check.
      if (other == null || !other.getClass().equals(BrowserOptions.class))
         return false;
      if (this == other)
         return true;
      BrowserOptions options = (BrowserOptions) other;
      return ValueUtils.valuesEqual(showTitle, options.showTitle);
   }

   @Override
   public final int hashCode() {
      // The seed is the class's identity-based hash, so hashCode values can differ between runs.
      int result = BrowserOptions.class.hashCode();
      result = 31 * result + ValueUtils.valueHash(showTitle);
      return result;
   }

   @Override
   public final String toString() {
      return "BrowserOptions(showTitle=" + showTitle + ')';
   }
}
