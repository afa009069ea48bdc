// Stand-in for JDAddressSelector's City model: one address level's id and name.
package chihane.jdaddressselector.model;

public class City {
    public int id;
    public String name;
}
