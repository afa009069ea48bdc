// Stand-in for JDAddressSelector's County model: one address level's id and name.
package chihane.jdaddressselector.model;

public class County {
    public int id;
    public String name;
}
