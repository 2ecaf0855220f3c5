package app.client.ui.views.callbacks.val;

public interface Contracts {
   final class DefaultImpls {
   }
}
