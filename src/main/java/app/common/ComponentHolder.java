/*
 * Holds one SharedComponent created when the class loads, and a one-element array that contains
 * that same instance.
 */
package app.common;

import shared.SharedComponent;

public final class ComponentHolder {
   public static final SharedComponent component = new SharedComponent();
   public static final SharedComponent[] components;

   static {
      components = new SharedComponent[]{component};
   }
}
