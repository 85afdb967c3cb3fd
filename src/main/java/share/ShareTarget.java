/*
 * Each constant holds a lowercase name string, which toString returns instead of the constant
 * name.
 */
package share;

@Deprecated
public enum ShareTarget {
    FACEBOOK("facebook"),
    MESSENGER("messenger");

    public final String name;

    ShareTarget(String name){
        this.name = name;
    }

    @Override
    public String toString(){
        return name;
    }
}
