package app.messaging;

public class Checks {
    public static final Checks defaults = new Checks();

    public interface Rule {
    }
}
