package player;

/**
 * The enum Status bar style.
 */
public enum StatusBarStyle {
  /**
   * Black status bar style.
   */
  BLACK,
  /**
   * White status bar style.
   */
  WHITE,
  /**
   * Transparent status bar style.
   */
  TRANSPARENT;

  /**
   * The enum constructor takes no data; the constants differ only by identity.
   */
  private StatusBarStyle() {
  }
}
