/*
 * Registers, in a Toothpick module, which implementation class the injector supplies for each of
 * seven interfaces used by the order detail screen: one price calculator and six transformers.
 * Each binding maps an interface class literal to an implementation class and is marked singleton.
 * The scope this module is installed into therefore creates at most one instance of each
 * implementation and hands that same instance to every injection point that asks for the
 * interface.
 */
package go.orderdetail.di

import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.AddressToStringTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.AddressToStringTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.OrderInfoToShippingInfoTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.OrderInfoToShippingInfoTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.PaymentMethodToUiTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.PaymentMethodToUiTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.QrToEncryptedSign
import ru.ralvodex.dallavik.ui.shop.mvi.orderdetail.transformers.QrToEncryptedSignTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.MoneyToTextTransformerImpl
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductQuantityToStringTransformer
import ru.ralvodex.dallavik.ui.shop.mvi.shoppingcart.transformer.ProductQuantityToStringTransformerImpl
import toothpick.config.Module
import utils.PriceCalculator
import utils.PriceCalculatorImpl

public class GoOrderDetailPresentationModule : Module() {
    /**
     * Bindings are declared in the initializer, so they are all registered as soon as the module
     * object is constructed, before any scope installs it.
     */
    init {
        // Without singleton() the scope would build a new PriceCalculatorImpl for every injection;
        // with it, all consumers share one instance.
        bind(PriceCalculator::class.java).to(PriceCalculatorImpl::class.java).singleton()

        bind(ProductQuantityToStringTransformer::class.java).to(ProductQuantityToStringTransformerImpl::class.java)
                .singleton()

        bind(PaymentMethodToUiTransformer::class.java).to(PaymentMethodToUiTransformerImpl::class.java)
                .singleton()
        bind(OrderInfoToShippingInfoTransformer::class.java)
                .to(OrderInfoToShippingInfoTransformerImpl::class.java)
                .singleton()

        bind(MoneyToTextTransformer::class.java).to(MoneyToTextTransformerImpl::class.java)
                .singleton()

        bind(AddressToStringTransformer::class.java).to(AddressToStringTransformerImpl::class.java)
                .singleton()

        // The interface and implementation names differ in suffix, but the pairing rests only on
        // these two class literals, so renaming either class means updating this line.
        bind(QrToEncryptedSign::class.java).to(QrToEncryptedSignTransformerImpl::class.java)
                .singleton()
    }
}
