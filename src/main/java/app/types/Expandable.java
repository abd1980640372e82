package app.types;

public interface Expandable extends ExtendedIterator {
}
