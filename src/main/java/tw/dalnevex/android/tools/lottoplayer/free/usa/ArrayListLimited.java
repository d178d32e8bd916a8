/*
 * A list capped at a chosen size (default 5) that drops one element when an insert overflows;
 * addToLast trims from the front and addToFirst trims from the end. For example, with limit 3
 * holding [a,b,c], addToLast(d) gives [b,c,d].
 */
package tw.dalnevex.android.tools.lottoplayer.free.usa;

import java.util.ArrayList;

public class ArrayListLimited<E> extends ArrayList<E> {
    private int max;

    public ArrayListLimited() {
        this(5);
    }

    public ArrayListLimited(int limit) {
        super(limit);
        max=limit;
    }

    public boolean addToLast(E e) {
        if(size() >= max) {super.remove(0);}
        return super.add(e);
    }

    public void addToLast(int index, E element) {
        super.add(index, element);
        if(size() >max) { super.remove(0);}
    }

    public boolean addToFirst(E e) {
        addToFirst(0, e);
        return true;
    }

    public void addToFirst(int index, E element) {
        super.add(index, element);
        if(size() > max) {super.remove(max);}
    }
}
