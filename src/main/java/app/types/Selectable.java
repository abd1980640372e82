package app.types;

public interface Selectable extends ExtendedIterator {
}
