/*
 * Holds elements only through weak references, so adding an object here does not keep it from
 * being garbage collected. Queries look only at live referents: contains and remove match with
 * equals, the iterator skips cleared references, and size first purges cleared references so the
 * count covers live elements only.
 */
package com.tencent.qapmsdk.crash.collection;

import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WeakReferenceCollection<T>
    extends AbstractCollection<T> {

  private final List<WeakReference<T>> refs = new ArrayList();

  /**
   * Rebuilds refs keeping only references whose referent is still reachable; size calls it before
   * counting.
   */
  private void purgeCleared(){
    List<WeakReference<T>> copy = new ArrayList(this.refs.size());
    for (WeakReference<T> ref : this.refs) {
      if (ref.get() != null) {
        copy.add(ref);
      }
    }
    this.refs.clear();
    this.refs.addAll(copy);
  }


  @Override
  public boolean add(T t) {
    return this.refs.add(new WeakReference(t));
  }

  @Override
  public void clear() {
    this.refs.clear();
  }

  @Override
  public boolean contains(Object obj) {
    if (obj == null) return false;;

    for (WeakReference<T> ref : this.refs) {
      Object t = ref.get();
      if (obj.equals(t)) {
        return true;
      }
    }
    return false;
  }

  public static class WeakIterator<T> implements Iterator <T> {
    private final Iterator<WeakReference<T>> source;

    private WeakIterator(Iterator<WeakReference<T>> iterator) {
      this.source = iterator;
    }

    private T current;

    /**
     * Stores the next live referent in current, a strong reference that keeps it from being
     * collected before next returns it.
     */
    public boolean hasNext() {
      if (this.current != null) return true;
      while(this.source.hasNext()) {
        T t = this.source.next().get();
        if (t != null) {
          this.current = t;
          return true;
        }
      }

      return false;
    }

    /**
     * Without a prior hasNext, advances the source until a live referent appears; the source
     * throws when exhausted.
     */
    public T next() {
      T t = this.current;
      this.current = null;
      while(t == null) {
        t = this.source.next().get();
      }
      return t;
    }

    public void remove() {
      this.source.remove();
    }
  }

  @Override
  public Iterator<T> iterator() {
    return new WeakIterator(this.refs.iterator());
  }

  @Override
  public boolean remove(Object arg0) {
    if (arg0 == null) return false;;

    for (int i = 0; i < this.refs.size(); i++) {
      Object t = ((WeakReference) this.refs.get(i)).get();
      if (arg0.equals(t)) {
        this.refs.remove(i);
        return true;
      }
    }
    return false;
  }

  @Override
  public int size() {
    purgeCleared();
    return this.refs.size();
  }
}
