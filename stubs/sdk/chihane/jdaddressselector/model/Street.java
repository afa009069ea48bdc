// Stand-in for JDAddressSelector's Street model: one address level's id and name.
package chihane.jdaddressselector.model;

public class Street {
    public int id;
    public String name;
}
