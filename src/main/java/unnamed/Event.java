package unnamed;

/** An event handed to an EventListener. The files pass it on and read nothing from it. */
public class Event {
}
