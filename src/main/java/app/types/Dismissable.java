package app.types;

public interface Dismissable extends ExtendedIterator {
}
