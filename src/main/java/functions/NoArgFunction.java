package functions;

public interface NoArgFunction<T> {
    T invoke();
}
