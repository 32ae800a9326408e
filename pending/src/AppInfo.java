// Compile placeholder (pending/README.md): stands in for AppInfo until that branch lands.
package model;

public class AppInfo {
}
